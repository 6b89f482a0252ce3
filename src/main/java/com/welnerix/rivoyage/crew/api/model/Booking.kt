/*
 * Describes one booking as exchanged in JSON through Gson, with each property bound to a
 * snake_case key by its SerializedName annotation.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Record locator, status and the three UUIDs have no defaults, so Kotlin callers must pass them;
 * fare, claiming account and both waypoints are nullable, default to null and may be omitted.
 */
data class Booking(
    @SerializedName("id") val id: UUID,
    @SerializedName("voyage_id") val voyageId: UUID,
    @SerializedName("source_id") val sourceId: UUID,
    @SerializedName("record_locator") val recordLocator: String,
    @SerializedName("status") val status: BookingStatus,
    @SerializedName("fare_description") val fareDescription: String? = null,
    @SerializedName("claimed_by_account_id") val claimedByAccountId: UUID? = null,
    @SerializedName("embarkation_waypoint_id") val embarkationWaypointId: UUID? = null,
    @SerializedName("disembarkation_waypoint_id") val disembarkationWaypointId: UUID? = null,
)
