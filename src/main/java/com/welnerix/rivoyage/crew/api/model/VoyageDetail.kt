/*
 * Repeats the Voyage fields and adds a travel-document flag and a list of Waypoint entries, each
 * bound to a snake_case JSON key through Gson.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.util.UUID

data class VoyageDetail(
    @SerializedName("id")
    val id: UUID,
    @SerializedName("ship_id")
    val shipId: UUID,
    @SerializedName("route_id")
    val routeId: UUID,
    @SerializedName("depart_utc")
    val departUtc: OffsetDateTime,
    @SerializedName("status")
    val status: VoyageStatus,
    @SerializedName("requires_travel_documents")
    val requiresTravelDocuments: Boolean,
    @SerializedName("waypoints")
    val waypoints: List<Waypoint>
)
