/*
 * Holds a journey discovery result as Gson reads it: a count, the journey cards, and optionally a
 * match mode and facets.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class V1DiscoveryJourneysGet200Response (

    @SerializedName("count")
    val count: kotlin.Int,
    @SerializedName("journeys")
    val journeys: kotlin.collections.List<JourneyCard>,
    @SerializedName("match")
    val match: V1DiscoveryJourneysGet200Response.Match? = null,
    @SerializedName("facets")
    val facets: Facets? = null
) {

    /**
     * Values: `all`,`dimensions`,`any`
     */
    enum class Match(val value: kotlin.String) {
        /**
         * SerializedName and value hold the same wire string for each constant.
         */
        @SerializedName("all") all("all"),
        @SerializedName("dimensions") dimensions("dimensions"),
        @SerializedName("any") any("any");
    }

}
