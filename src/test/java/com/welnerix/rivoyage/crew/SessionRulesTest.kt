/*
 * Checks three data-layer rules, with Robolectric supplying a Context. bodyOrThrow turns error
 * statuses and empty successes into ApiException. staffID reads the token's sub claim only when it
 * is a string. flushPending keeps queued scans the server did not apply.
 */
package com.welnerix.rivoyage.crew

import com.welnerix.rivoyage.crew.data.Api
import com.welnerix.rivoyage.crew.data.ApiException
import com.welnerix.rivoyage.crew.data.CrewSession
import com.welnerix.rivoyage.crew.data.QueuedScan
import com.welnerix.rivoyage.crew.data.ScanQueueDb
import com.welnerix.rivoyage.crew.data.bodyOrThrow
import com.welnerix.rivoyage.crew.data.flushPending
import java.util.Base64
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class SessionRulesTest : CrewApiTest() {

    /**
     * Returns the ApiException's code, or -1 when the block throws nothing. Any other exception
     * propagates and fails the test.
     */
    private fun code(block: () -> Unit): Int = try {
        block()
        -1
    } catch (e: ApiException) {
        e.code
    }

    @Test
    fun bodyOrThrowThrowsOnAnErrorStatusAndOnAnEmptySuccess() {
        assertEquals(404, code { Response.error<String>(404, "".toResponseBody()).bodyOrThrow() })
        // A 204 with a null body must throw with code 204, so callers never receive a null body
        // from a success.
        assertEquals(204, code { Response.success<String>(204, null).bodyOrThrow() })
        assertEquals("ok", Response.success("ok").bodyOrThrow())
    }

    @Test
    fun staffIdIsNullForATokenWithoutAStringSub() {
        val session = CrewSession(context)
        // The token is three dot-separated parts with the base64url payload in the middle. Here
        // sub is the number 42, not a string, so staffID gives null.
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"sub":42}""".toByteArray())
        session.token = "h.$payload.s"
        assertNull(session.staffID())
    }

    @Test
    fun theSignOutFlushKeepsRowsTheServerDidNotApply() {
        val session = signIn()
        val voyage = crewApi.assignedVoyage.id.toString()
        val guest = crewApi.guests.first()
        fun row(guestId: String) =
            QueuedScan(UUID.randomUUID().toString(), voyage, guestId, "CHECK_IN", "2026-12-17T10:00:00Z", guest.name)
        val applied = row(guest.id.toString())
        // A random guest id the stub does not know, so this scan cannot be applied.
        val unknown = row(UUID.randomUUID().toString())
        val db = ScanQueueDb.open(context)
        runBlocking {
            db.scans().enqueue(applied)
            db.scans().enqueue(unknown)
            // The return value of 1 counts the applied row. Only the unknown row stays pending for
            // the voyage, and the applied one has moved the guest aboard on the server.
            assertEquals(1, flushPending(Api(session), db, voyage))
            assertEquals(listOf(unknown), db.scans().pending(voyage))
        }
        assertEquals("ABOARD", crewApi.guestState(guest))
    }
}
