package com.welnerix.rivoyage.crew

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import com.welnerix.rivoyage.crew.api.model.ScanSubmission
import com.welnerix.rivoyage.crew.api.model.V1AuthStaffLoginPostRequest
import com.welnerix.rivoyage.crew.api.model.V1VoyagesVoyageIDScansPostRequest
import com.welnerix.rivoyage.crew.data.Api
import com.welnerix.rivoyage.crew.data.CrewSession
import com.welnerix.rivoyage.crew.data.bodyOrThrow
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.robolectric.Shadows.shadowOf
import stubs.AndroidKeyStoreStandIn
import stubs.CrewApiServer

/**
 * Runs each test against a fresh crew API stand-in, with the app's settings pointing at it before
 * any activity starts. No update server runs: its setting names a closed local port.
 */
abstract class CrewApiTest {
    val crewApi = CrewApiServer()
    val context: Application get() = ApplicationProvider.getApplicationContext()

    init {
        System.setProperty("crew.api.url", crewApi.url)
        System.setProperty("crew.update.url", "http://127.0.0.1:1")
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun closeCrewApi() = crewApi.close()

    /** Signs [member] in through the app's Api and keeps the token in the session, as sign-in does. */
    fun signIn(member: CrewApiServer.StaffMember = crewApi.officer): CrewSession {
        val session = CrewSession(context)
        val answer = runBlocking {
            Api(session).auth.v1AuthStaffLoginPost(V1AuthStaffLoginPostRequest(member.email, member.password)).bodyOrThrow()
        }
        session.token = answer.token
        return session
    }

    /** Runs the app's main thread until [condition] holds. */
    fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Records a movement of [guest] on the crew API as the signed-in member, as another device would. */
    fun record(guest: CrewApiServer.Guest, type: ScanSubmission.Type, payload: Map<String, Any>? = null, key: String = UUID.randomUUID().toString()) =
        runBlocking {
            val scan = ScanSubmission(key, type, OffsetDateTime.now(), guest.id, payload = payload)
            Api(CrewSession(context)).manifest.v1VoyagesVoyageIDScansPost(guest.voyageId, V1VoyagesVoyageIDScansPostRequest(listOf(scan))).bodyOrThrow()
        }
}

@OptIn(ExperimentalTestApi::class)
fun ComposeTestRule.waitFor(text: String, substring: Boolean = false) =
    waitUntilAtLeastOneExists(hasText(text, substring = substring), 10_000)

/** Waits for a state the app's calls reach on a stand-in, letting the app's main thread run meanwhile. */
fun ComposeTestRule.waitForServer(condition: () -> Boolean) = waitUntil(10_000) {
    waitForIdle()
    condition()
}
