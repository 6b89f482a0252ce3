/*
 * Binds the ship, route and departure time to snake_case JSON keys; unlike Voyage, it has no id or
 * status.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.util.UUID

data class VoyageCreate(
    @SerializedName("ship_id")
    val shipId: UUID,
    @SerializedName("route_id")
    val routeId: UUID,
    @SerializedName("depart_utc")
    val departUtc: OffsetDateTime
)
