package com.welnerix.rivoyage.crew

import android.database.sqlite.SQLiteDatabase
import com.welnerix.rivoyage.crew.api.model.ScanSubmission
import com.welnerix.rivoyage.crew.data.Api
import com.welnerix.rivoyage.crew.data.CrewSession
import com.welnerix.rivoyage.crew.data.QueuedScan
import com.welnerix.rivoyage.crew.data.ScanQueueDb
import com.welnerix.rivoyage.crew.ui.GangwayViewModel
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.CrewApiServer

@RunWith(RobolectricTestRunner::class)
class GangwayRulesTest : CrewApiTest() {
    private val voyage get() = crewApi.assignedVoyage
    private lateinit var session: CrewSession
    /**
     * Lazy, so the migration test, which never touches db, can write the version 1 file before any
     * open.
     */
    private val db by lazy { ScanQueueDb.open(context) }

    @Before
    fun signInOfficer() {
        session = signIn()
    }

    /**
     * Waits out the first load so every test starts from loaded state.
     */
    private fun gangway() = GangwayViewModel(Api(session), db, voyage.id, session.staffID()).also { vm ->
        until { !vm.state.value.loading }
    }

    /**
     * A CHECK_IN row with a fixed time and "?" as its last field; the default key is random, so
     * rows never collide.
     */
    private fun row(guestId: UUID, key: String = UUID.randomUUID().toString()) =
        QueuedScan(key, voyage.id.toString(), guestId.toString(), "CHECK_IN", "2026-12-17T10:00:00Z", "?")

    @Test
    fun refusedBadgesRecordNothing() {
        val (anna, ben, clara, david) = crewApi.guests
        // Before the view model loads, David is overridden to DISEMBARKED and Ben is checked in
        // then sent ashore.
        record(david, ScanSubmission.Type.OVERRIDE, mapOf("to" to "DISEMBARKED"))
        record(ben, ScanSubmission.Type.CHECK_IN)
        record(ben, ScanSubmission.Type.GO_ASHORE)
        val vm = gangway()
        // This guest is added after the load, so the view model does not know him.
        val late = CrewApiServer.Guest(UUID.randomUUID(), voyage.id, "Late Booking", 1, 3).also { crewApi.guests += it }
        val stops = vm.state.value.waypoints
        // A snapshot of the request count proves that refusals send nothing.
        val requests = crewApi.requestCount

        // Scans qr, asserts the outcome was refused, and returns its message; !! fails if no
        // outcome was set.
        fun refusal(qr: String): Int {
            vm.onScan(qr)
            return vm.state.value.lastOutcome!!.also { assertEquals(false, it.ok) }.messageRes
        }
        val badge = crewApi.badge(anna)
        // Changes the character at index 20, putting 'B' where it was 'A' and 'A' otherwise, so
        // the badge no longer verifies.
        val tampered = badge.substring(0, 20) + (if (badge[20] == 'A') 'B' else 'A') + badge.substring(21)
        assertEquals(R.string.scan_revoked, refusal(crewApi.revokedBadgeQr()))
        // guests[4] belongs to the other voyage.
        assertEquals(R.string.scan_wrong_voyage, refusal(crewApi.badge(crewApi.guests[4])))
        assertEquals(R.string.scan_invalid, refusal(tampered))
        assertEquals(R.string.scan_unknown_guest, refusal(crewApi.badge(late)))
        assertEquals(R.string.scan_disembarked, refusal(crewApi.badge(david)))
        // At stop 1, Clara's badge is refused as not yet eligible.
        vm.selectWaypoint(stops.first { it.seq == 1 })
        assertEquals(R.string.scan_not_yet_eligible, refusal(crewApi.badge(clara)))
        // At stop 3, Ben's badge is refused because his segment has ended.
        vm.selectWaypoint(stops.first { it.seq == 3 })
        assertEquals(R.string.scan_segment_ended, refusal(crewApi.badge(ben)))

        // After the queue drains, the database holds no rows and the request count is unchanged.
        until { vm.state.value.pendingSync == 0 }
        assertEquals(0, runBlocking { db.scans().pendingCount(voyage.id.toString()) })
        assertEquals(requests, crewApi.requestCount)
    }

    @Test
    fun theUploadClearsOnlyAppliedAndDuplicateRows() {
        val (anna, ben) = crewApi.guests
        val seen = UUID.randomUUID().toString()
        // Ben's scan is recorded on the server under key seen, so the queued row with that key is
        // a duplicate.
        record(ben, ScanSubmission.Type.CHECK_IN, key = seen)
        // A row for a guest the API does not know, which should stay queued.
        val unknown = row(UUID.randomUUID())
        runBlocking {
            db.scans().enqueue(row(anna.id))
            db.scans().enqueue(row(ben.id, seen))
            db.scans().enqueue(unknown)
        }
        val vm = gangway()
        // Two of the three rows clear, one as applied and one as a duplicate.
        until { vm.state.value.pendingSync == 1 }
        assertEquals(listOf(unknown), runBlocking { db.scans().pending(voyage.id.toString()) })
        assertEquals("ABOARD", crewApi.guestState(anna))
    }

    @Test
    fun aVersionOneQueueUpgradesWithItsRows() {
        // Uses the same file name as the app's queue database.
        val file = context.getDatabasePath("rivoyage-crew-queue.db").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            // The version 1 table has personKind and excursion columns that QueuedScan does not
            // carry.
            it.execSQL(
                "CREATE TABLE queued_scans (idempotencyKey TEXT NOT NULL, voyageId TEXT NOT NULL, guestId TEXT NOT NULL, " +
                    "type TEXT NOT NULL, occurredAt TEXT NOT NULL, guestName TEXT NOT NULL, personKind TEXT NOT NULL, " +
                    "excursion INTEGER NOT NULL, PRIMARY KEY(idempotencyKey))",
            )
            it.execSQL(
                "INSERT INTO queued_scans VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any>("k1", "v1", "g1", "CHECK_IN", "2026-12-17T10:00:00Z", "Anna", "GUEST", 0),
            )
            // Setting version 1 makes ScanQueueDb.open run its upgrade on this file.
            it.version = 1
        }
        val rows = runBlocking { ScanQueueDb.open(context).scans().pending("v1") }
        // The row survives with its six remaining fields; the dropped columns are gone.
        assertEquals(listOf(QueuedScan("k1", "v1", "g1", "CHECK_IN", "2026-12-17T10:00:00Z", "Anna")), rows)
    }
}
