/*
 * Immutable snapshot of the muster screen, starting in loading with nothing selected;
 * MusterViewModel replaces it, mostly through copy, so single flags change while the rest carry
 * over.
 */
package com.welnerix.rivoyage.crew.ui

import com.welnerix.rivoyage.crew.api.model.ReconciliationReport
import com.welnerix.rivoyage.crew.api.model.Waypoint

data class MusterState(
    val loading: Boolean = true,
    val waypoints: List<Waypoint> = emptyList(),
    val selected: Waypoint? = null,
    val report: ReconciliationReport? = null,
    val busy: Boolean = false,
    val signedOff: Boolean = false,
    val notAuthorized: Boolean = false,
    val error: Boolean = false,
)
