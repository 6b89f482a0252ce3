package com.welnerix.rivoyage.crew.data

import com.welnerix.rivoyage.crew.api.model.ScanSubmission
import com.welnerix.rivoyage.crew.api.model.V1VoyagesVoyageIDScansPostRequest
import java.time.OffsetDateTime
import java.util.UUID

/**
 * Flush this voyage's pending scans in one bulk submit.
 * Scans that the API applied — or recognised as a duplicate — are cleared from
 * the queue. Anything else stays queued to retry on the next cycle. Returns the
 * pending count remaining, whether or not the call succeeded.
 */
suspend fun flushPending(api: Api, queue: ScanQueueDb, voyageId: String): Int {
    val dao = queue.scans()
    val queued = dao.pending(voyageId)
    if (queued.isNotEmpty()) {
        // Every failure is caught here, including a row that fails to parse, so all queued rows
        // stay queued.
        try {
            val body = V1VoyagesVoyageIDScansPostRequest(
                scans = queued.map { q ->
                    ScanSubmission(
                        idempotencyKey = q.idempotencyKey,
                        type = ScanSubmission.Type.valueOf(q.type),
                        occurredAt = OffsetDateTime.parse(q.occurredAt),
                        guestId = UUID.fromString(q.guestId),
                        personKind = if (q.personKind == "STAFF") {
                            // Any personKind other than "STAFF", including null, is sent as GUEST.
                            ScanSubmission.PersonKind.STAFF
                        } else {
                            ScanSubmission.PersonKind.GUEST
                        },
                        waypointId = q.waypointId?.let { UUID.fromString(it) },
                        payload = if (q.excursion) mapOf("excursion" to true) else null,
                    )
                },
            )
            val resp = api.manifest.v1VoyagesVoyageIDScansPost(UUID.fromString(voyageId), body)
            // Only applied or duplicate results clear rows; results with another status or no key
            // stay queued.
            resp.bodyOrThrow().results.orEmpty()
                .filter { it.status?.value == "applied" || it.status?.value == "duplicate" }
                .mapNotNull { it.idempotencyKey }
                .let { if (it.isNotEmpty()) dao.clear(it) }
        } catch (ignored: Throwable) {
            // Offline or rejected — keep queued rows for the next attempt.
        }
    }
    // Counted after the attempt, so cleared rows are excluded; after a failure this equals the
    // starting count.
    return dao.pendingCount(voyageId)
}
