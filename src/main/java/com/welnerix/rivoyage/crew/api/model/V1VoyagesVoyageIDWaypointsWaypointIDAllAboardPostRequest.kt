/*
 * Request body recording a waypoint's all-aboard time together with a caller-supplied idempotency
 * key; neither field is nullable.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

data class V1VoyagesVoyageIDWaypointsWaypointIDAllAboardPostRequest (
    @SerializedName("all_aboard_utc")
    val allAboardUtc: OffsetDateTime,
    @SerializedName("idempotency_key")
    val idempotencyKey: String,
)
