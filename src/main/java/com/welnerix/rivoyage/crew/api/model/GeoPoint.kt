/*
 * Represents a named location with a country and coordinates; lat and lon are BigDecimal, so Gson
 * reads JSON numbers without binary floating-point rounding.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.UUID

/**
 * city and waterway are optional.
 */
data class GeoPoint(
    @SerializedName("name") val name: String,
    @SerializedName("country") val country: String,
    @SerializedName("lat") val lat: BigDecimal,
    @SerializedName("lon") val lon: BigDecimal,
    @SerializedName("id") val id: UUID,
    @SerializedName("city") val city: String? = null,
    @SerializedName("waterway") val waterway: String? = null,
)
