/*
 * Ship section nested in a journey detail.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null; features holds a list of Feature entries.
 */
data class JourneyDetailAllOfShip(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: Map<String, String>? = null,
    @SerializedName("features")
    val features: List<Feature>? = null
)
