/*
 * Holds one waypoint of a route template as Gson reads it from snake_case JSON: its sequence
 * number, geo point, type and three minute offsets, plus its own id, owning route, display name
 * and coordinates.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Coordinates are BigDecimal, so the exact decimal digits of the JSON numbers are kept; when built
 * from Kotlin, the three nullable flags default to false and descriptionMd to null.
 */
data class WaypointTemplate(
    @SerializedName("seq") val seq: Int,
    @SerializedName("geo_point_id") val geoPointId: UUID,
    @SerializedName("type") val type: WaypointType,
    @SerializedName("arrive_offset_min") val arriveOffsetMin: Int,
    @SerializedName("depart_offset_min") val departOffsetMin: Int,
    @SerializedName("all_aboard_offset_min") val allAboardOffsetMin: Int,
    @SerializedName("id") val id: UUID,
    @SerializedName("route_id") val routeId: UUID,
    @SerializedName("name") val name: String,
    @SerializedName("lat") val lat: java.math.BigDecimal,
    @SerializedName("lon") val lon: java.math.BigDecimal,
    @SerializedName("crosses_external_border") val crossesExternalBorder: Boolean? = false,
    @SerializedName("boarding_allowed") val boardingAllowed: Boolean? = false,
    @SerializedName("alighting_allowed") val alightingAllowed: Boolean? = false,
    @SerializedName("description_md") val descriptionMd: Map<String, String>? = null,
)
