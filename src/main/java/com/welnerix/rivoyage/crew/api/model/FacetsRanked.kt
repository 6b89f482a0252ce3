/*
 * Gives the same five facets as Facets, but each entry is a FacetValue, so every value carries its
 * journey count.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * Durations appear here as strings inside FacetValue, unlike the integer list in Facets.
 */
data class FacetsRanked (
    @SerializedName("durations")
    val durations: kotlin.collections.List<FacetValue>,

    @SerializedName("starts")
    val starts: kotlin.collections.List<FacetValue>,

    @SerializedName("stops")
    val stops: kotlin.collections.List<FacetValue>,

    @SerializedName("waterways")
    val waterways: kotlin.collections.List<FacetValue>,

    @SerializedName("countries")
    val countries: kotlin.collections.List<FacetValue>
)
