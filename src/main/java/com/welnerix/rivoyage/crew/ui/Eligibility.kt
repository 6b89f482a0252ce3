package com.welnerix.rivoyage.crew.ui

/** What can be recorded for a scanned person. */

sealed class Eligibility {
    /** A movement that may be recorded, optionally marked as the final exit. */
    data class Move(val movement: String, val finalExit: Boolean = false) : Eligibility()

    /**
     * Unlike Move, these outcomes carry no movement, so nothing is recorded.
     */
    data object NotYetStarted : Eligibility()

    data object SegmentEnded : Eligibility()

    data object Disembarked : Eligibility()
}
