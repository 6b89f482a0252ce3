/*
 * Holds one voyage as read from or written to JSON through Gson, with each property bound to its
 * snake_case key.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.util.UUID

data class Voyage(
    @SerializedName("id")
    val id: UUID,
    @SerializedName("ship_id")
    val shipId: UUID,
    @SerializedName("route_id")
    val routeId: UUID,
    @SerializedName("depart_utc")
    val departUtc: OffsetDateTime,
    @SerializedName("status")
    val status: VoyageStatus
)
