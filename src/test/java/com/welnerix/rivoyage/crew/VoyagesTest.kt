/*
 * Covers the voyage list and what surrounds it in MainActivity: ordering by departure, refusing a
 * voyage not on the member's manifest, surviving a rotation, and a fallback label for unknown
 * routes. It also checks resuming from the stored session at launch, sign-out while scans are
 * queued, and the version on the status row. Tests sign in on the stub server first where needed
 * and read a fresh CrewSession afterwards to check what was stored.
 */
package com.welnerix.rivoyage.crew

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import com.welnerix.rivoyage.crew.data.CrewSession
import com.welnerix.rivoyage.crew.data.QueuedScan
import com.welnerix.rivoyage.crew.data.ScanQueueDb
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoyagesTest : CrewApiTest() {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)

    /**
     * Formats a departure as the list shows it: day, short month and 24-hour time. The ", " in the
     * result is what the ordering test searches for.
     */
    private fun departure(voyage: com.welnerix.rivoyage.crew.api.model.Voyage) =
        java.time.format.DateTimeFormatter.ofPattern("d MMM, HH:mm").format(voyage.departUtc)

    @Test
    fun voyagesAreListedByDepartureAndTheAssignedOneOpensItsGangway() {
        signIn()
        launch()
        rule.waitFor(departure(crewApi.otherVoyage))
        // Collects every node text with ", " in the unmerged tree, in tree order, which must put
        // the assigned voyage before the other one.
        val times = rule.onAllNodesWithText(", ", substring = true, useUnmergedTree = true).fetchSemanticsNodes()
            .map { it.config[androidx.compose.ui.semantics.SemanticsProperties.Text].joinToString() }
        assertEquals(listOf(departure(crewApi.assignedVoyage), departure(crewApi.otherVoyage)), times)

        rule.onNodeWithText(departure(crewApi.otherVoyage)).performClick()
        // A refused choice stays on the list and stores no voyage id.
        rule.waitFor("This voyage is not on your manifest.")
        rule.onNodeWithText("Choose a voyage").assertExists()
        assertNull(CrewSession(context).voyageID)

        rule.onNodeWithText(departure(crewApi.assignedVoyage)).performClick()
        rule.waitFor("Gangway")
        assertEquals(crewApi.assignedVoyage.id.toString(), CrewSession(context).voyageID)
    }

    @Test
    fun aVoyageChosenAfterARotationStillOpensItsGangway() {
        signIn()
        val scenario = launch()
        rule.waitFor(departure(crewApi.assignedVoyage))
        scenario.recreate()
        rule.waitFor(departure(crewApi.assignedVoyage))
        rule.onNodeWithText(departure(crewApi.assignedVoyage)).performClick()
        rule.waitFor("Gangway")
    }

    @Test
    fun aVoyageOfAnUnknownRouteIsLabelledVoyage() {
        // With no routes known, both voyages fall back to the label "Voyage".
        crewApi.routes.clear()
        signIn()
        launch()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Voyage").fetchSemanticsNodes().size == 2 }
    }

    @Test
    fun aLaunchResumesWhereTheSessionStands() {
        // use closes each scenario before the next launch, so each launch reads the session anew.
        // No token gives Sign in, a token gives the voyage list, and a voyage id gives the
        // gangway.
        launch().use { rule.waitFor("Sign in") }

        val session = signIn()
        launch().use { rule.waitFor("Choose a voyage") }

        session.voyageID = crewApi.assignedVoyage.id.toString()
        launch()
        rule.waitFor("Gangway")
    }

    @Test
    fun signOutWaitsForQueuedScansThenClearsTheSession() {
        val session = signIn()
        // Taken before sign-out, to show that sign-out replaces the key.
        val key = session.signoffKey("stop")
        launch()
        rule.waitFor(departure(crewApi.assignedVoyage))
        rule.onNodeWithText(departure(crewApi.assignedVoyage)).performClick()
        rule.waitFor("Guests")

        // Going offline keeps the two scans enqueued below from being sent, which holds back
        // sign-out.
        crewApi.offline = true
        val guest = crewApi.guests.first()
        val db = ScanQueueDb.open(context)
        runBlocking {
            // The timestamps differ only in the minute given by i, so the check-in precedes the
            // go-ashore.
            listOf("CHECK_IN", "GO_ASHORE").forEachIndexed { i, type ->
                db.scans().enqueue(
                    QueuedScan(UUID.randomUUID().toString(), crewApi.assignedVoyage.id.toString(), guest.id.toString(), type, "2026-12-17T10:0$i:00Z", guest.name),
                )
            }
        }
        Espresso.pressBack()
        rule.onNodeWithText("Sign out").performClick()
        // Sign-out is held back while scans are queued, and the session still names the officer.
        rule.waitFor("2 scans still queued", substring = true)
        assertEquals(crewApi.officer.id.toString(), CrewSession(context).staffID())

        crewApi.offline = false
        // Back online, the second Sign out sends both scans in order. This leaves the guest ASHORE
        // with nothing pending, and then it clears the token and the voyage id and changes the
        // sign-off key.
        rule.onNodeWithText("Sign out").performClick()
        rule.waitFor("Sign in")
        assertEquals("ASHORE", crewApi.guestState(guest))
        assertEquals(0, runBlocking { db.scans().pendingCount(crewApi.assignedVoyage.id.toString()) })
        val after = CrewSession(context)
        assertNull(after.token)
        assertNull(after.voyageID)
        assertNotEquals(key, after.signoffKey("stop"))

        Espresso.pressBackUnconditionally()
        rule.waitForIdle()
        // Back from Sign in does not return to the voyage list.
        assertEquals(0, rule.onAllNodesWithText("Choose a voyage").fetchSemanticsNodes().size)
    }

    @Test
    fun theStatusRowShowsTheInstalledVersion() {
        signIn()
        launch()
        rule.waitFor("Version 0.4.0 (4)")
    }
}
