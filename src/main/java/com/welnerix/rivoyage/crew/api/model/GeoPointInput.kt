/*
 * Describes a named point for Gson JSON, with BigDecimal coordinates that keep their exact decimal
 * digits and with city and waterway left null when absent.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class GeoPointInput(
    @SerializedName("name") val name: String,
    @SerializedName("country") val country: String,
    @SerializedName("lat") val lat: BigDecimal,
    @SerializedName("lon") val lon: BigDecimal,
    @SerializedName("city") val city: String? = null,
    @SerializedName("waterway") val waterway: String? = null
)
