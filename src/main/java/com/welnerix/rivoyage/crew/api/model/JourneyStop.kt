/*
 * Gson model of one stop with its ids, name and position.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.UUID

/**
 * BigDecimal keeps lat and lon exactly as written in decimal; only country may be absent.
 */
data class JourneyStop(
    @SerializedName("waypoint_id")
    val waypointId: UUID,
    @SerializedName("geo_point_id")
    val geoPointId: UUID,
    @SerializedName("name")
    val name: String,
    @SerializedName("lat")
    val lat: BigDecimal,
    @SerializedName("lon")
    val lon: BigDecimal,
    @SerializedName("country")
    val country: String? = null
)
