package com.welnerix.rivoyage.crew.ui

/**
 * Starts loading with no voyages until the first fetch finishes.
 */
data class VoyagesState(
    val loading: Boolean = true,
    val voyages: List<VoyageRow> = emptyList(),
    /** Set when a chosen voyage isn't on this crew's manifest. */
    val notScoped: Boolean = false,
    val signingOut: Boolean = false,
    /** Scans still queued after a flush, which block sign-out — null when nothing is blocking. */
    val signOutBlockedCount: Int? = null,
)
