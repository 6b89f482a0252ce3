/*
 * Holds one stop of a voyage programme as parsed from JSON, where each Gson SerializedName ties a
 * snake_case key to a Kotlin property.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.UUID

/**
 * Latitude and longitude are BigDecimal, so the decimal digits read from JSON are kept without
 * binary floating-point rounding. Both offsets are plain minute counts that nothing here orders or
 * range-checks. City, country and waterway default to null only when the class is built from
 * Kotlin.
 */
data class ProgrammeStop(
    @SerializedName("waypoint_template_id") val waypointTemplateId: UUID,
    @SerializedName("geo_point_id")        val geoPointId: UUID,
    @SerializedName("seq")                 val seq: Int,
    @SerializedName("name")                val name: String,
    @SerializedName("lat")                 val lat: BigDecimal,
    @SerializedName("lon")                 val lon: BigDecimal,
    @SerializedName("type")                val type: WaypointType,
    @SerializedName("boarding_allowed")    val boardingAllowed: Boolean,
    @SerializedName("alighting_allowed")   val alightingAllowed: Boolean,
    @SerializedName("crosses_external_border") val crossesExternalBorder: Boolean,
    @SerializedName("arrive_offset_min")   val arriveOffsetMin: Int,
    @SerializedName("depart_offset_min")   val departOffsetMin: Int,
    @SerializedName("description_md")      val descriptionMd: Map<String, String>,
    @SerializedName("city")               val city: String? = null,
    @SerializedName("country")            val country: String? = null,
    @SerializedName("waterway")           val waterway: String? = null,
)
