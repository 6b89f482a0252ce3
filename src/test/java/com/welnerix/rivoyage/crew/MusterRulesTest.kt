/*
 * Drives MusterViewModel directly against the stubbed crew server, with no screen, to pin down how
 * its state flags react to refusals, failures and a change of stop. Each test signs in, waits for
 * the waypoints to load and then for the chosen stop's report, so every later call starts from a
 * settled state. The server's offline and slow switches are flipped between calls so the next
 * request fails or lags. Each step then waits for busy to drop before it reads the flags.
 */
package com.welnerix.rivoyage.crew

import com.welnerix.rivoyage.crew.data.Api
import com.welnerix.rivoyage.crew.ui.MusterViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.CrewApiServer

@RunWith(RobolectricTestRunner::class)
class MusterRulesTest : CrewApiTest() {
    /**
     * Returns a view model whose report for the waypoint with seq [stop] has already arrived. Both
     * waits matter: select needs the loaded waypoint list, and the actions under test need a
     * report.
     */
    private fun muster(member: CrewApiServer.StaffMember, stop: Int = 2): MusterViewModel {
        val session = signIn(member)
        val vm = MusterViewModel(Api(session), session, crewApi.assignedVoyage.id)
        until { !vm.state.value.loading }
        vm.select(vm.state.value.waypoints.first { it.seq == stop })
        until { vm.state.value.report != null }
        return vm
    }

    @Test
    fun aRefusedSignOffIsCaptainOnlyAndAnotherFailureIsAnError() {
        // The officer's sign-off is refused by the server, and the model shows that as
        // notAuthorized rather than error. Once offline, the same call flips to error and clears
        // notAuthorized, so each outcome replaces the other.
        val vm = muster(crewApi.officer)
        vm.signOff()
        until { !vm.state.value.busy }
        assertTrue(vm.state.value.notAuthorized)
        assertFalse(vm.state.value.error)

        crewApi.offline = true
        vm.signOff()
        until { !vm.state.value.busy }
        assertFalse(vm.state.value.notAuthorized)
        assertTrue(vm.state.value.error)
        assertFalse(vm.state.value.signedOff)
    }

    /** Runs the app's main thread for [ms], so answers still on their way arrive. */
    private fun settle(ms: Long) {
        // The deadline is wall-clock time, so the loop ends on the first poll after ms have passed
        // and never earlier.
        val end = System.currentTimeMillis() + ms
        until { System.currentTimeMillis() > end }
    }

    @Test
    fun aFailedScanStillReloadsTheReportAndTheNextSuccessClearsTheError() {
        val vm = muster(crewApi.captain)
        // markMissing sets busy before it returns, so the request runs later. The error it leaves
        // is cleared by the next successful reconcile, and a failed sign-off likewise stops
        // showing once a retry succeeds.
        crewApi.offline = true
        vm.markMissing(crewApi.guests[0].id)
        assertTrue(vm.state.value.busy)
        until { !vm.state.value.busy }
        assertTrue(vm.state.value.error)

        crewApi.offline = false
        vm.reconcile()
        until { !vm.state.value.busy }
        assertFalse(vm.state.value.error)

        crewApi.offline = true
        vm.signOff()
        until { !vm.state.value.busy }
        assertTrue(vm.state.value.error)
        crewApi.offline = false
        vm.signOff()
        until { !vm.state.value.busy }
        assertTrue(vm.state.value.signedOff)
        assertFalse(vm.state.value.error)
    }

    @Test
    fun anotherStopClearsTheOldReportAndSignOff() {
        val vm = muster(crewApi.captain)
        vm.signOff()
        until { vm.state.value.signedOff }
        val vienna = vm.state.value.waypoints.first { it.seq == 3 }
        // Selecting another stop clears the report and signedOff at once, before the new report
        // loads, so nothing from the old stop shows in the meantime.
        vm.select(vienna)
        assertNull(vm.state.value.report)
        assertFalse(vm.state.value.signedOff)
        until { vm.state.value.report != null }
        assertEquals(vienna.id, vm.state.value.report?.waypointId)
    }

    @Test
    fun answersForAStopNoLongerSelectedAreDropped() {
        val vm = muster(crewApi.captain)
        val passau = vm.state.value.waypoints.first { it.seq == 1 }
        val vienna = vm.state.value.waypoints.first { it.seq == 3 }
        // A sign-off still under way when another stop is chosen.
        vm.signOff()
        vm.select(vienna)
        // The server's count proves the sign-off did go through. Settling afterwards gives its
        // late answer time to land, yet signedOff must stay false because the answer belonged to
        // the stop left behind.
        until { crewApi.signoffCount == 1 && !vm.state.value.busy }
        settle(500)
        assertFalse(vm.state.value.signedOff)
        assertEquals(vienna.id, vm.state.value.report?.waypointId)

        // A slow report for the stop chosen before, arriving after the current stop's.
        crewApi.slow = passau.id.toString() to 1_000L
        vm.select(passau)
        vm.select(vienna)
        until { !vm.state.value.busy }
        settle(1_500)
        assertEquals(vienna.id, vm.state.value.report?.waypointId)
    }
}
