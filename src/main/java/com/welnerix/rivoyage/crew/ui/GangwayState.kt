/*
 * Holds the gangway screen's state as one immutable value.
 */
package com.welnerix.rivoyage.crew.ui

import com.welnerix.rivoyage.crew.api.model.Waypoint

/**
 * Every field has a default, so GangwayState() is the loading state with zero counts, no scan
 * outcome and tour mode off.
 */
data class GangwayState(
    val loading: Boolean = true,
    val error: Boolean = false,
    val aboard: Int = 0,
    val ashore: Int = 0,
    val staffAboard: Int = 0,
    val pob: Int = 0,
    val myState: String = "NOT_BOARDED",
    val pendingSync: Int = 0,
    val presence: List<Triple<String, String, String>> = emptyList(),
    val lastOutcome: ScanOutcome? = null,
    val scanning: Boolean = false,
    // Tour mode
    val waypoints: List<Waypoint> = emptyList(),
    val currentWaypoint: Waypoint? = null,
    val tourMode: Boolean = false
)
