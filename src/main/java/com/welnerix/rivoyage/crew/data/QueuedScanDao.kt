/*
 * Room DAO for the scan queue: it adds scans, reads and counts them per voyage, deletes sent scans
 * by key, and empties the whole table.
 */
package com.welnerix.rivoyage.crew.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface QueuedScanDao {
    /**
     * ABORT makes inserting an already-queued idempotencyKey throw rather than replace the earlier
     * scan.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun enqueue(scan: QueuedScan)

    /**
     * occurredAt is a String, so it sorts as text.
     */
    @Query("SELECT * FROM queued_scans WHERE voyageId = :voyageId ORDER BY occurredAt ASC")
    suspend fun pending(voyageId: String): List<QueuedScan>

    @Query("SELECT COUNT(*) FROM queued_scans WHERE voyageId = :voyageId")
    suspend fun pendingCount(voyageId: String): Int

    @Query("DELETE FROM queued_scans WHERE idempotencyKey IN (:keys)")
    suspend fun clear(keys: List<String>)

    @Query("DELETE FROM queued_scans")
    suspend fun purge()
}
