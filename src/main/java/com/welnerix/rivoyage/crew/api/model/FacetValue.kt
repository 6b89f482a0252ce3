/*
 * Pairs one facet value with how many journeys carry it.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class FacetValue (
    @SerializedName("value")
    val `value`: kotlin.String,

    @SerializedName("journeys")
    val journeys: kotlin.Int
)
