/*
 * Lists the values offered for filtering journeys by duration, start, stop, waterway and country,
 * with an optional ranked view that adds journey counts.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * Durations are plain integers while the other four facets are strings; ranked stays null when the
 * key is absent.
 */
data class Facets (
    @SerializedName("durations")
    val durations: kotlin.collections.List<kotlin.Int>,

    @SerializedName("starts")
    val starts: kotlin.collections.List<kotlin.String>,

    @SerializedName("stops")
    val stops: kotlin.collections.List<kotlin.String>,

    @SerializedName("waterways")
    val waterways: kotlin.collections.List<kotlin.String>,

    @SerializedName("countries")
    val countries: kotlin.collections.List<kotlin.String>,

    @SerializedName("ranked")
    val ranked: FacetsRanked? = null
)
