/*
 * Gson decodes one journey's detail into this model, matching each JSON key named in
 * SerializedName; the route and ship parts nest in their own types.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.net.URI
import java.util.UUID

/**
 * Only image_url, image_urls and price have defaults and may be absent; title maps strings to
 * strings rather than holding one string.
 */
data class JourneyDetail(
    @SerializedName("route_id")
    val routeId: UUID,
    @SerializedName("ship_id")
    val shipId: UUID,
    @SerializedName("title")
    val title: Map<String, String>,
    @SerializedName("ship_name")
    val shipName: String,
    @SerializedName("operator_name")
    val operatorName: String,
    @SerializedName("waterways")
    val waterways: List<String>,
    @SerializedName("durations_days")
    val durationsDays: List<Int>,
    @SerializedName("variants")
    val variants: List<TripVariant>,
    @SerializedName("route")
    val route: JourneyDetailAllOfRoute,
    @SerializedName("ship")
    val ship: JourneyDetailAllOfShip,
    @SerializedName("programme")
    val programme: List<ProgrammeStop>,
    @SerializedName("image_url")
    val imageUrl: URI? = null,
    @SerializedName("image_urls")
    val imageUrls: List<URI>? = null,
    @SerializedName("price")
    val price: PriceSummary? = null
)
