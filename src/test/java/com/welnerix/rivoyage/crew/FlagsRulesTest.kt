package com.welnerix.rivoyage.crew

import com.welnerix.rivoyage.crew.api.model.ScanSubmission
import com.welnerix.rivoyage.crew.data.Api
import com.welnerix.rivoyage.crew.ui.FlagsViewModel
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlagsRulesTest : CrewApiTest() {
    @Test
    fun flagsShowEvenWhenTheNamesFailToLoad() {
        // The captain flags a guest of the voyage that is not on the officer's manifest.
        signIn(crewApi.captain)
        // record builds its own CrewSession, so it acts as whoever signed in last, here the
        // captain.
        record(crewApi.guests[4], ScanSubmission.Type.MARK_MISSING)
        // Signing in again switches the session to the officer for the view model.
        val vm = FlagsViewModel(Api(signIn()), crewApi.otherVoyage.id)
        until { !vm.state.value.loading }
        assertEquals(listOf(crewApi.guests[4].id), vm.state.value.flags.map { it.guestId })
        // The names map is empty, yet no error is set and the flag is still listed.
        assertEquals(emptyMap<String, String>(), vm.state.value.names)
        assertFalse(vm.state.value.error)
    }

    @Test
    fun aFailedActionStillReloads() {
        val vm = FlagsViewModel(Api(signIn()), crewApi.assignedVoyage.id)
        until { !vm.state.value.loading }
        record(crewApi.guests[0], ScanSubmission.Type.MARK_MISSING)
        // A random id matches no flag, so this action fails.
        vm.resolve(UUID.randomUUID())
        // Two flags means the seeded one plus guests[0]'s new MISSING flag, which only a reload
        // can show.
        until { vm.state.value.flags.size == 2 }
    }
}
