/*
 * Exercises the app's self-update strip against a local UpdateServer that publishes 0.5.0 with a
 * 200 000-byte file and release notes, while VoyagesTest shows the installed app as 0.4.0 (4).
 * Before each test, the crew.update.url property is pointed at that server and SelfUpdate's
 * lastCheckAt is zeroed so a check is due. MainActivity is then launched. The strip moves through
 * offer, download, ready, installing and its failure states. Install results are fed in by hand
 * through HeldSession, which captures the installer's status receiver. Afterwards the activity and
 * server are closed, and SelfUpdate.flow.succeeded() clears the strip.
 */
package com.welnerix.rivoyage.crew

import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageInstaller
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.welnerix.rivoyage.selfupdate.SelfUpdate
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowPackageInstaller
import stubs.UpdateServer

@RunWith(RobolectricTestRunner::class)
class UpdateTest : CrewApiTest() {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * The bytes follow it % 251, so byte 0 is 0 and setting it to 1 later changes the file
     * detectably.
     */
    private val updates = UpdateServer("crew", 5, "0.5.0", ByteArray(200_000) { (it % 251).toByte() }, "Faster badge checks.")
    private var scenario: ActivityScenario<MainActivity>? = null

    @Before
    fun pointAtTheUpdateServer() {
        System.setProperty("crew.update.url", updates.url)
        // SelfUpdate lives as long as the app's process, which Robolectric keeps across tests while
        // it resets the clock: start each test with no check made yet.
        SelfUpdate::class.java.getDeclaredField("lastCheckAt").apply { isAccessible = true }.setLong(null, 0L)
    }

    @After
    fun stop() {
        scenario?.close()
        updates.close()
        // Leaves no strip over the next test's screens.
        SelfUpdate.flow.succeeded()
    }

    /**
     * Moves the main looper's clock five minutes on, which makes the next resume run another
     * automatic check, as the second descriptor request shows.
     */
    private fun fiveMinutesPass() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))

    private fun launch() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    private fun gone(text: String) = rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /**
     * Lists the staged files in cacheDir/updates. The list is empty when the folder does not
     * exist.
     */
    private fun staged() = File(context.cacheDir, "updates").listFiles().orEmpty().toList()

    /**
     * Brings the strip to the ready state: offer, Update now, then download and check.
     */
    private fun ready() {
        launch()
        rule.waitFor("Update now")
        rule.onNodeWithText("Update now").performClick()
        rule.waitFor("Version 0.5.0 is ready to install.")
    }

    @Test
    fun aResumeOffersTheNewerVersionOnceInFiveMinutesAndLaterIsNotAskedAgain() {
        launch()
        rule.waitFor("Version 0.5.0 is available.")
        rule.onNodeWithText("Faster badge checks.").assertExists()
        // A second resume straight away makes no new request, so descriptorRequests stays at 1.
        scenario!!.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        rule.waitForIdle()
        assertEquals(1, updates.descriptorRequests)

        rule.onNodeWithText("Later").performClick()
        gone("Version 0.5.0 is available.")
        // After Later, the check five minutes on does reach the server, yet the offer for the same
        // version stays hidden.
        fiveMinutesPass()
        scenario!!.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        rule.waitUntil(10_000) { updates.descriptorRequests == 2 }
        rule.waitForIdle()
        rule.onNodeWithText("Version 0.5.0 is available.").assertDoesNotExist()
    }

    @Test
    fun checkNowOffersEvenALaterVersionOrSaysUpToDateOrFailed() {
        signIn()
        launch()
        rule.waitFor("Later")
        rule.onNodeWithText("Later").performClick()
        gone("Version 0.5.0 is available.")
        // Check now offers the version even though Later was chosen, unlike the automatic check.
        rule.onNodeWithText("Check now").performClick()
        rule.waitFor("Version 0.5.0 is available.")
        // The strip floats over the foot of the screen, where the status row is.
        rule.onNodeWithText("Later").performClick()
        scenario!!.close()

        // A server publishing version 4, the installed one, yields Up to date. use closes that
        // server afterwards.
        UpdateServer("crew", 4, "0.4.0", ByteArray(10), "").use { same ->
            System.setProperty("crew.update.url", same.url)
            launch()
            rule.onNodeWithText("Check now").performClick()
            rule.waitFor("Up to date.")
            scenario!!.close()
        }

        // A server that answers the descriptor with an error.
        System.setProperty("crew.update.url", crewApi.url)
        launch()
        rule.onNodeWithText("Check now").performClick()
        rule.waitFor("The check failed.")
    }

    @Test
    fun updateNowDownloadsAndChecksTheFileKeepingOneStagedCopy() {
        // A leftover file from an older version must be gone after the download, leaving exactly
        // one staged copy equal to the published bytes.
        File(context.cacheDir, "updates").mkdirs()
        File(context.cacheDir, "updates/update-3.apk").writeText("old")
        ready()
        assertEquals(listOf(updates.apk.toList()), staged().map { it.readBytes().toList() })
    }

    @Test
    fun aFileThatNoLongerMatchesTheDescriptorFailsWithRetryAndTheBrowserLink() {
        launch()
        rule.waitFor("Update now")
        val published = updates.apk
        // Changing one byte after the descriptor was fetched makes the downloaded file fail its
        // check and leaves nothing staged. Retry with the original bytes then succeeds.
        updates.apk = published.copyOf().also { it[0] = 1 }
        rule.onNodeWithText("Update now").performClick()
        rule.waitFor("The download failed.")
        rule.onNodeWithText("Open in browser").assertExists()
        assertEquals(emptyList<File>(), staged())

        updates.apk = published
        rule.onNodeWithText("Retry").performClick()
        rule.waitFor("Version 0.5.0 is ready to install.")
    }

    /** The host's installer session answers at once, without a status; this one waits for the test's answer. */
    @Implements(PackageInstaller.Session::class)
    class HeldSession : ShadowPackageInstaller.ShadowSession() {
        @Implementation
        override fun commit(statusReceiver: IntentSender) {
            // Keeps the receiver instead of answering, so each test step chooses the installer's
            // result.
            held = statusReceiver
        }

        companion object {
            /**
             * Static so that answer can reach it. install resets it to null, so its wait sees only
             * the new commit.
             */
            var held: IntentSender? = null
        }
    }

    /** The platform installer's answer to the committed session. */
    private fun answer(status: Int, extra: Intent.() -> Unit = {}) {
        // Delivers the status through the held IntentSender; extra adds fields such as the confirm
        // intent.
        HeldSession.held!!.sendIntent(context, 0, Intent().putExtra(PackageInstaller.EXTRA_STATUS, status).apply(extra), null, null)
        rule.waitForIdle()
    }

    @Test
    @Config(shadows = [HeldSession::class])
    fun installNowHandsTheFileToTheInstallerWhoseAnswerMovesTheStrip() {
        fun install() {
            HeldSession.held = null
            rule.onNodeWithText("Install now").performClick()
            rule.waitFor("Installing…")
            rule.waitUntil(10_000) { HeldSession.held != null }
        }
        ready()
        install()
        // Exactly one installer session is open after the first commit.
        assertEquals(1, context.packageManager.packageInstaller.mySessions.size)
        val confirm = Intent("android.content.pm.action.CONFIRM_INSTALL")
        answer(PackageInstaller.STATUS_PENDING_USER_ACTION) { putExtra(Intent.EXTRA_INTENT, confirm) }
        // PENDING_USER_ACTION with an EXTRA_INTENT must start that intent, so the next started
        // activity carries its action.
        assertEquals(confirm.action, shadowOf(context).nextStartedActivity.action)
        // ABORTED reads as refused and plain FAILURE as failed, each offering Retry. SUCCESS
        // removes the strip altogether.
        answer(PackageInstaller.STATUS_FAILURE_ABORTED)
        rule.waitFor("The install was refused.")

        rule.onNodeWithText("Retry").performClick()
        rule.waitFor("Install now")
        install()
        answer(PackageInstaller.STATUS_FAILURE)
        rule.waitFor("The install failed.")

        rule.onNodeWithText("Retry").performClick()
        rule.waitFor("Install now")
        install()
        answer(PackageInstaller.STATUS_SUCCESS)
        gone("Installing…")
        rule.onNodeWithText("Version 0.5.0", substring = true).assertDoesNotExist()
    }
}
