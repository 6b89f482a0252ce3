/*
 * UI tests of the gangway screen through MainActivity on Robolectric. They cover the counts and
 * guest rows, a failed first load, badge scans, stop choice, the offline queue and its upload, the
 * staff member's own presence, tour mode and the camera permission flow. scan feeds QR text
 * straight into the open scanner's decode callback, found by walking the view tree and read by
 * reflection. advance moves the main looper's clock for delayed work. The three-second rescan
 * window needs Thread.sleep because the app times it by the wall clock.
 */
package com.welnerix.rivoyage.crew

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.welnerix.rivoyage.crew.api.model.ScanSubmission
import com.welnerix.rivoyage.crew.data.Api
import com.welnerix.rivoyage.crew.data.CrewSession
import com.welnerix.rivoyage.crew.data.bodyOrThrow
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.CrewApiServer

@RunWith(RobolectricTestRunner::class)
class GangwayTest : CrewApiTest() {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val voyage get() = crewApi.assignedVoyage
    private lateinit var session: CrewSession
    private lateinit var scenario: ActivityScenario<MainActivity>

    /**
     * The permission is granted and the voyage stored before launch, so the app opens onto the
     * gangway with the camera allowed.
     */
    private fun launch(camera: Boolean = true) {
        if (camera) shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        session = signIn()
        session.voyageID = voyage.id.toString()
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    private fun open(camera: Boolean = true) {
        launch(camera)
        rule.waitFor("Guests")
    }

    /** Closing the activity stops a running scanner, which would otherwise outlive the test. */
    @After
    fun closeActivity() = scenario.close()

    /**
     * Depth-first walk over the decor view; the result is null once the scanner has been removed.
     */
    private fun scanner(): DecoratedBarcodeView? {
        var found: DecoratedBarcodeView? = null
        fun walk(v: View) {
            if (v is DecoratedBarcodeView) found = v
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        scenario.onActivity { walk(it.window.decorView) }
        return found
    }

    /** Hands [qr] to the open scanner's decode callback, as the camera does. */
    private fun scan(qr: String) {
        // Idling first lets the scanner view appear after the click that opened it.
        rule.waitForIdle()
        val view = scanner()!!.barcodeView
        // Reads BarcodeView's private field named callback by reflection.
        val callback = BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(view) as BarcodeCallback
        // The decoded Result carries only the QR text and format; the raw bytes, points and source
        // are null.
        callback.barcodeResult(BarcodeResult(Result(qr, null, null, BarcodeFormat.QR_CODE), null))
        rule.waitForIdle()
    }

    /**
     * Runs main-looper tasks that fall due within the given number of seconds.
     */
    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun report(stop: Int) = runBlocking {
        val wp = crewApi.waypoints.first { it.voyageId == voyage.id && it.seq == stop }
        Api(session).manifest.v1VoyagesVoyageIDWaypointsWaypointIDReconcilePost(voyage.id, wp.id).bodyOrThrow()
    }

    @Test
    fun theGangwayLoadsCountsAndEachGuestByName() {
        // Two guests may share a name; each keeps a row.
        crewApi.guests += CrewApiServer.Guest(UUID.randomUUID(), voyage.id, crewApi.guests[0].name, 1, 3)
        open()
        rule.onNodeWithText("Aboard: 0").assertExists()
        rule.onNodeWithText("Ashore: 0").assertExists()
        rule.onNodeWithText("POB: 0 (crew 0)").assertExists()
        // Each name must appear once per guest on this voyage; Anna's name therefore shows as 2
        // rows.
        crewApi.guests.filter { it.voyageId == voyage.id }.groupingBy { it.name }.eachCount()
            .forEach { (name, rows) -> rule.onAllNodesWithText(name).assertCountEquals(rows) }
    }

    @Test
    fun aFailedFirstLoadShowsTheError() {
        session = signIn()
        session.voyageID = voyage.id.toString()
        // Offline before launch, so the very first load fails.
        crewApi.offline = true
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitFor("Something went wrong. Please try again.")
    }

    @Test
    fun aBadgeScanChecksInThenSendsAshoreAndARescanWithinThreeSecondsIsIgnored() {
        open()
        rule.onNodeWithText("Scan badges").performClick()
        val anna = crewApi.guests[0]
        scan(crewApi.badge(anna))
        rule.waitFor("Welcome aboard")
        rule.waitFor("Aboard: 1")
        rule.waitForServer { crewApi.guestState(anna) == "ABOARD" }

        // A rescan inside three seconds is ignored, and "Welcome aboard" remains.
        scan(crewApi.badge(anna))
        rule.onNodeWithText("Welcome aboard").assertExists()
        // The app times the three seconds by the wall clock.
        Thread.sleep(3_000)
        // Three seconds later the same badge sends Anna ashore.
        scan(crewApi.badge(anna))
        rule.waitFor("Going ashore")
        rule.waitFor("Ashore: 1")
        rule.waitForServer { crewApi.guestState(anna) == "ASHORE" }
    }

    @Test
    fun theFirstStopNotDepartedIsChosenAndAnotherCarriesLaterScans() {
        val anna = crewApi.guests[0]
        signIn()
        record(anna, ScanSubmission.Type.CHECK_IN)
        open()
        // Melk, the first stop not departed, starts out selected.
        rule.onNodeWithText("✓ Melk").assertExists()
        rule.onNodeWithText("Vienna").performClick()
        rule.waitFor("✓ Vienna")
        rule.onNodeWithText("Scan badges").performClick()
        scan(crewApi.badge(anna))
        rule.waitFor("Final exit: disembarked")
        rule.waitForServer { crewApi.guestState(anna) == "DISEMBARKED" }
    }

    @Test
    fun scansQueueWhileOfflineAndUploadWhenTheApiIsBack() {
        open()
        // Offline after the load, so only the scan's upload fails and the scan is queued.
        crewApi.offline = true
        rule.onNodeWithText("Scan badges").performClick()
        val ben = crewApi.guests[1]
        scan(crewApi.badge(ben))
        rule.waitFor("1 scans waiting to upload")
        crewApi.offline = false
        // Lets delayed work due within the next 10 seconds run, so the queued scan can upload.
        advance(10)
        rule.waitForServer { crewApi.guestState(ben) == "ABOARD" }
        // The waiting line vanishes once the queue is empty.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("waiting to upload", substring = true)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun ownPresenceChecksTheStaffMemberInAndAshore() {
        open()
        // The member's own check-in raises POB and the crew count by 1 each.
        rule.onNodeWithText("I am aboard").performClick()
        rule.waitFor("POB: 1 (crew 1)")
        rule.waitForServer { crewApi.staffState(crewApi.officer) == "ABOARD" }
        rule.onNodeWithText("I am going ashore").performClick()
        rule.waitFor("POB: 0 (crew 0)")
        rule.waitForServer { crewApi.staffState(crewApi.officer) == "ASHORE" }
    }

    @Test
    fun tourModeSendsGoingAshoreAsAnExcursionOnly() {
        val anna = crewApi.guests[0]
        val david = crewApi.guests[3]
        signIn()
        record(anna, ScanSubmission.Type.CHECK_IN)
        record(david, ScanSubmission.Type.CHECK_IN)
        open()
        // Tour mode is switched on before any badge is scanned.
        rule.onNodeWithText("Tour mode").performClick()
        rule.onNodeWithText("Scan badges").performClick()
        scan(crewApi.badge(anna))
        scan(crewApi.badge(david))
        // Anna goes ASHORE, while David ends DISEMBARKED, so only Anna's going ashore is an
        // excursion.
        rule.waitForServer { crewApi.guestState(anna) == "ASHORE" && crewApi.guestState(david) == "DISEMBARKED" }
        val melk = report(2)
        // The report at stop 2 lists Anna as ashore on an excursion.
        assertEquals(listOf(true), melk.ashore?.map { it.onExcursion })
        // David is listed as segment ended and not on an excursion.
        assertEquals(listOf(false), melk.segmentEnded?.map { it.onExcursion })
    }

    @Test
    fun theCameraIsAskedForThenTheScannerOpensAndCloses() {
        open(camera = false)
        // Without the permission, the gangway shows the explanation.
        rule.onNodeWithText("The camera permission is needed to scan badges.").assertExists()
        rule.onNodeWithText("Scan badges").performClick()
        scenario.onActivity {
            val asked = shadowOf(it).nextStartedActivityForResult
            // Robolectric records the permission request as a started activity, which this checks.
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.intent.action)
        }
        // Closing here lets open assign a fresh scenario, which @After then closes.
        scenario.close()

        open()
        rule.onNodeWithText("Scan badges").performClick()
        rule.waitFor("Stop scanning")
        // The scanner view exists only while scanning.
        assertNotNull(scanner())
        rule.onNodeWithText("Stop scanning").performClick()
        rule.waitFor("Scan badges")
        assertNull(scanner())
    }
}
