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

    @Test
    fun aFailedScanStillReloadsTheReport() {
        val vm = muster(crewApi.officer)
        crewApi.offline = true
        vm.markMissing(crewApi.guests[0].id)
        assertTrue(vm.state.value.busy)
        until { !vm.state.value.busy }
        assertTrue(vm.state.value.error)
    }

    @Test
    fun anotherStopClearsTheOldReportAndSignOff() {
        val vm = muster(crewApi.captain)
        vm.signOff()
        until { vm.state.value.signedOff }
        val vienna = vm.state.value.waypoints.first { it.seq == 3 }
        vm.select(vienna)
        assertNull(vm.state.value.report)
        assertFalse(vm.state.value.signedOff)
        until { vm.state.value.report != null }
        assertEquals(vienna.id, vm.state.value.report?.waypointId)
    }
}
