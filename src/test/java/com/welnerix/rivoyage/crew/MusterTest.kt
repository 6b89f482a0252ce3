/*
 * Runs the whole app under Robolectric and works the muster screen through Compose. It covers
 * opening the screen from the gangway, the stop list, the ordered sections of a report with the
 * marks on each guest's row, and the Mark missing, Left behind, Reconcile and Sign off buttons.
 * seed records scans on the stub server so the report has guests in several sections. muster
 * stores a voyage in the session before launch, so the app opens on the gangway. Assertions read
 * both the screen and the stub server's state, and the launched activity is kept in scenario so it
 * can be closed after each test.
 */
package com.welnerix.rivoyage.crew

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.welnerix.rivoyage.crew.api.model.ScanSubmission
import java.time.format.DateTimeFormatter
import org.junit.After
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.CrewApiServer

@RunWith(RobolectricTestRunner::class)
class MusterTest : CrewApiTest() {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * These are getters, so each read filters the stub's current lists again.
     */
    private val voyage get() = crewApi.assignedVoyage
    private val stops get() = crewApi.waypoints.filter { it.voyageId == voyage.id }
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun closeActivity() {
        scenario?.close()
    }

    /** Anna aboard, Ben ashore on a tour; Clara and David not boarded. */
    private fun seed() {
        signIn()
        record(crewApi.guests[0], ScanSubmission.Type.CHECK_IN)
        record(crewApi.guests[1], ScanSubmission.Type.CHECK_IN)
        record(crewApi.guests[1], ScanSubmission.Type.GO_ASHORE, mapOf("excursion" to true))
    }

    /** Opens the muster from the gangway as [member] and picks [stop]. */
    private fun muster(member: CrewApiServer.StaffMember = crewApi.officer, stop: String? = "Melk") {
        // Setting voyageID before launch makes the app open on the gangway, whose "Guests" text is
        // the first thing waited for.
        signIn(member).voyageID = voyage.id.toString()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitFor("Guests")
        rule.onNodeWithText("Muster").performClick()
        rule.waitFor(stops[0].name)
        // With stop null the caller stays on the stop list, which the section-order test needs in
        // order to check every stop's all-aboard line first.
        if (stop != null) {
            rule.onNodeWithText(stop).performClick()
            rule.waitFor("Aboard", substring = true)
        }
    }

    /**
     * Collects every node in the unmerged tree whose text contains "(", which on a report are the
     * section headers with their counts. They are listed in the order the tree returns them.
     */
    private fun texts() = rule.onAllNodes(hasText("(", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.Text].joinToString() }

    /** Whether [mark] stands on [name]'s row. */
    private fun row(name: String, mark: String) =
        rule.onAllNodesWithText(mark).fetchSemanticsNodes().any { node ->
            rule.onAllNodesWithText(name).fetchSemanticsNodes().any { abs(it.boundsInRoot.center.y - node.boundsInRoot.center.y) < 1f }
        }

    @Test
    fun aStopsReportShowsItsSectionsInOrderWithTheirMarks() {
        seed()
        muster(stop = null)
        val fmt = DateTimeFormatter.ofPattern("d MMM, HH:mm")
        stops.forEach { rule.onNodeWithText("All aboard ${fmt.format(it.allAboardUtc)}").assertExists() }
        rule.onNodeWithText("Melk").performClick()
        rule.waitFor("Aboard 1 of 3")
        // The four headers must come in exactly this order, each with a count of one guest from
        // seed.
        assertEquals(listOf("Ashore (1)", "Not boarded (1)", "Segment ended (1)", "Aboard (1)"), texts())
        assertTrue(row("Ben Clarke", "on tour") && row("Ben Clarke", "overdue") && row("David Eder", "exit unconfirmed"))
        assertFalse(row("Anna Berger", "overdue"))
    }

    @Test
    fun markMissingAndLeftBehindMoveTheGuestsAndReconcileReloads() {
        seed()
        muster()
        // onNodeWithText requires exactly one match, so the report must offer a single Mark
        // missing button here. The stub then holds guests[0], the one checked-in guest, as
        // MISSING.
        rule.onNodeWithText("Mark missing").performClick()
        rule.waitFor("Missing (1)")
        assertEquals("MISSING", crewApi.guestState(crewApi.guests[0]))

        rule.onNodeWithText("Left behind").performClick()
        // Waits for the Ashore header to vanish, since the left-behind guest's new section is not
        // asserted.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Ashore (1)").fetchSemanticsNodes().isEmpty() }
        assertEquals("LEFT_BEHIND", crewApi.guestState(crewApi.guests[1]))

        // This check-in is made on the server behind the screen, so it shows up only after
        // Reconcile reloads the report.
        record(crewApi.guests[2], ScanSubmission.Type.CHECK_IN)
        rule.onNodeWithText("Reconcile").performClick()
        rule.waitFor("Aboard (1)")
    }

    @Test
    fun theCaptainSignsOffOnceAndTheOfficerMayNot() {
        muster()
        rule.onNodeWithText("Sign off").performClick()
        rule.waitFor("Only the captain can sign off.")
        assertEquals(0, crewApi.signoffCount)
        scenario?.close()

        // Closing and relaunching makes each member start from a fresh activity.
        muster(crewApi.captain)
        rule.onNodeWithText("Sign off").performClick()
        rule.waitFor("Signed off")
        rule.onNodeWithText("Signed off").assertIsNotEnabled()
        scenario?.close()

        // A third launch taps Sign off again and reaches Signed off, yet the server's count stays
        // at 1. A repeat for the same stop is therefore not counted twice.
        muster(crewApi.captain)
        rule.onNodeWithText("Sign off").performClick()
        rule.waitFor("Signed off")
        assertEquals(1, crewApi.signoffCount)
    }

    @Test
    fun aFailedLoadShowsTheErrorLine() {
        signIn().voyageID = voyage.id.toString()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitFor("Guests")
        // Going offline only after the gangway has loaded makes just the muster's own load fail.
        crewApi.offline = true
        rule.onNodeWithText("Muster").performClick()
        rule.waitFor("Something went wrong. Please try again.")
    }
}
