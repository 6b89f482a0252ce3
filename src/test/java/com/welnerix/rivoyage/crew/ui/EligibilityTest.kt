/*
 * Unit tests for two functions. nextMovement maps a presence state to the scan that comes next.
 * eligibility weighs that state against a guest's embark and disembark stop numbers and the
 * current stop.
 */
package com.welnerix.rivoyage.crew.ui

import org.junit.Assert.assertEquals
import org.junit.Test

class EligibilityTest {
    @Test
    fun nextMovementFollowsThePresenceState() {
        assertEquals("CHECK_IN", nextMovement(null))
        assertEquals("CHECK_IN", nextMovement("NOT_BOARDED"))
        assertEquals("GO_ASHORE", nextMovement("ABOARD"))
        assertEquals("RETURN_ABOARD", nextMovement("ASHORE"))
        assertEquals(null, nextMovement("DISEMBARKED"))
    }

    @Test
    fun eligibilityChecksTheStopAgainstTheSegment() {
        // For a segment from stop 2 to 5, stop 1 falls before the segment. At stop 5, going ashore
        // is the final exit, and a guest already ashore there has SegmentEnded.
        val seg = GuestSegment(embarkSeq = 2, disembarkSeq = 5)
        assertEquals(Eligibility.Disembarked, eligibility("DISEMBARKED", seg, 3))
        // A null segment or a null stop skips the stop check and yields the plain next movement.
        assertEquals(Eligibility.Move("CHECK_IN"), eligibility("NOT_BOARDED", null, 1))
        assertEquals(Eligibility.Move("GO_ASHORE"), eligibility("ABOARD", seg, null))
        assertEquals(Eligibility.NotYetStarted, eligibility("NOT_BOARDED", seg, 1))
        assertEquals(Eligibility.Move("RETURN_ABOARD"), eligibility("ASHORE", seg, 4))
        assertEquals(Eligibility.Move("GO_ASHORE", finalExit = true), eligibility("ABOARD", seg, 5))
        assertEquals(Eligibility.SegmentEnded, eligibility("ASHORE", seg, 5))
    }
}
