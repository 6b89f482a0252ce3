/*
 * Carries the same waypoint fields and JSON names as WaypointTemplate, without id, route_id, name,
 * lat and lon, so Gson can write them out.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * A Kotlin caller may omit the flags (false) and descriptionMd (null); Gson leaves null fields out
 * of its output unless serializeNulls is set.
 */
data class WaypointTemplateInput(
    @SerializedName("seq") val seq: Int,
    @SerializedName("geo_point_id") val geoPointId: UUID,
    @SerializedName("type") val type: WaypointType,
    @SerializedName("arrive_offset_min") val arriveOffsetMin: Int,
    @SerializedName("depart_offset_min") val departOffsetMin: Int,
    @SerializedName("all_aboard_offset_min") val allAboardOffsetMin: Int,
    @SerializedName("crosses_external_border") val crossesExternalBorder: Boolean? = false,
    @SerializedName("boarding_allowed") val boardingAllowed: Boolean? = false,
    @SerializedName("alighting_allowed") val alightingAllowed: Boolean? = false,
    @SerializedName("description_md") val descriptionMd: Map<String, String>? = null,
)
