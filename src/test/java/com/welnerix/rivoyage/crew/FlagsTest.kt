package com.welnerix.rivoyage.crew

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import com.welnerix.rivoyage.crew.api.model.RedFlag
import com.welnerix.rivoyage.crew.api.model.ScanSubmission
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.CrewApiServer

@RunWith(RobolectricTestRunner::class)
class FlagsTest : CrewApiTest() {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Stays null until gangway launches, so closeActivity does nothing in a test that fails before
     * that.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun closeActivity() {
        scenario?.close()
    }

    /**
     * The voyage is stored in the session before launch, so the app opens straight onto that
     * voyage's gangway.
     */
    private fun gangway(member: CrewApiServer.StaffMember = crewApi.officer, voyage: java.util.UUID = crewApi.assignedVoyage.id) {
        signIn(member).voyageID = voyage.toString()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitFor("Gangway")
    }

    private fun flags() {
        rule.onNodeWithText("Red flags").performClick()
        rule.waitForIdle()
    }

    /**
     * Counts matching nodes and gives 0 when there are none, whereas onNodeWithText requires
     * exactly one.
     */
    private fun count(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().size

    @Test
    fun flagsShowTheGuestReasonStatusAndTimeAndOnlyOpenOnesCarryActions() {
        val seeded = crewApi.flags().single()
        gangway()
        flags()
        rule.waitFor("Ben Clarke — NO_SHOW")
        // The status line uses the same "d MMM, HH:mm" pattern, e.g. "OPEN · 17 Dec, 10:00".
        rule.onNodeWithText("OPEN · ${DateTimeFormatter.ofPattern("d MMM, HH:mm").format(seeded.raisedAt)}").assertExists()
        assertEquals(1, count("Resolve"))
        assertEquals(1, count("Escalate"))

        rule.onNodeWithText("Resolve").performClick()
        rule.waitFor("RESOLVED", substring = true)
        assertEquals(RedFlag.Status.RESOLVED, crewApi.flags().single().status)
        // A resolved flag is no longer open, so both buttons disappear.
        assertEquals(0, count("Resolve"))
        assertEquals(0, count("Escalate"))
    }

    @Test
    fun escalateChangesTheFlag() {
        gangway()
        flags()
        rule.waitFor("Escalate")
        rule.onNodeWithText("Escalate").performClick()
        rule.waitFor("ESCALATED", substring = true)
        assertEquals(RedFlag.Status.ESCALATED, crewApi.flags().single().status)
    }

    @Test
    fun aGuestMarkedMissingAtMusterShowsAsAMissingFlag() {
        signIn()
        // Anna is recorded as checked in before the app starts.
        record(crewApi.guests[0], ScanSubmission.Type.CHECK_IN)
        gangway()
        rule.onNodeWithText("Muster").performClick()
        rule.waitFor("Melk")
        rule.onNodeWithText("Melk").performClick()
        rule.waitFor("Mark missing")
        rule.onNodeWithText("Mark missing").performClick()
        // The missing counter rising to 1 confirms the mark was taken.
        rule.waitFor("Missing (1)")
        // Back returns to the gangway, where the Red flags tab is.
        Espresso.pressBack()
        flags()
        rule.waitFor("Anna Berger — MISSING")
    }

    @Test
    fun flagsWithoutAnIdEachShowACard() {
        val clara = crewApi.guests[2]
        // Two flags with a null id: each must still get its own card rather than collapsing into
        // one.
        repeat(2) { crewApi.flags += RedFlag(null, clara.voyageId, clara.id, null, RedFlag.Reason.MISSING, RedFlag.Status.OPEN) }
        gangway()
        flags()
        rule.waitUntil(10_000) { count("Clara Diaz — MISSING") == 2 }
    }

    @Test
    fun noFlagsShowTheEmptyMessage() {
        // The captain's other voyage has no seeded flags.
        gangway(crewApi.captain, crewApi.otherVoyage.id)
        flags()
        rule.waitFor("No red flags.")
    }

    @Test
    fun aFailedLoadShowsTheError() {
        gangway()
        // Going offline only after the gangway loaded makes the flags load the one that fails.
        crewApi.offline = true
        flags()
        rule.waitFor("Something went wrong. Please try again.")
    }
}
