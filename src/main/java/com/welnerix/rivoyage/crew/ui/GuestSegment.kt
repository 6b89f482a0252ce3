package com.welnerix.rivoyage.crew.ui

/** A guest's itinerary segment as waypoint sequence numbers: boards at [embarkSeq], leaves at [disembarkSeq]. */
data class GuestSegment(val embarkSeq: Int, val disembarkSeq: Int)
