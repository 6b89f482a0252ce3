/*
 * Defines the Room database that holds queued scans in a single queued_scans table. open builds it
 * and registers the version 1 to 2 migration, so an existing version-1 file upgrades in place.
 */
package com.welnerix.rivoyage.crew.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// Offline-first scan queue: a scan is written here first, then flushed to the
// API when a connection exists.

@Database(entities = [QueuedScan::class], version = 2, exportSchema = false)
abstract class ScanQueueDb : RoomDatabase() {
    abstract fun scans(): QueuedScanDao

    companion object {
        /**
         * Each call builds a new database instance, so callers should keep and reuse the one they
         * get.
         */
        fun open(context: Context): ScanQueueDb =
            Room.databaseBuilder(context, ScanQueueDb::class.java, "rivoyage-crew-queue.db")
                .addMigrations(MIGRATION_1_2)
                .build()

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // The new column is nullable TEXT with no default, so existing rows get a null
                // waypointId.
                db.execSQL("ALTER TABLE queued_scans ADD COLUMN waypointId TEXT")
            }
        }
    }
}
