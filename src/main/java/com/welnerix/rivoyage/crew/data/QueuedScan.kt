package com.welnerix.rivoyage.crew.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A scan held in the local queue until it is flushed; the client-minted
 * `idempotencyKey` identifies it across replays.
 */
@Entity(tableName = "queued_scans")
data class QueuedScan(
    @PrimaryKey val idempotencyKey: String,
    val voyageId: String,
    val guestId: String,
    val type: String,
    val occurredAt: String,
    val guestName: String,
    val personKind: String = "GUEST",
    val excursion: Boolean = false,
    val waypointId: String? = null
)
