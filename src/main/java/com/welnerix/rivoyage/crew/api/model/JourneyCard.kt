package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.net.URI
import java.util.UUID

/**
 * One journey card.
 *
 * @param imageUrl Card image
 * @param imageUrls Gallery images
 */


data class JourneyCard (

    @SerializedName("route_id")
    val routeId: UUID,

    @SerializedName("ship_id")
    val shipId: UUID,

    @SerializedName("title")
    val title: kotlin.collections.Map<String, kotlin.String>,

    @SerializedName("ship_name")
    val shipName: kotlin.String,

    @SerializedName("operator_name")
    val operatorName: kotlin.String,

    @SerializedName("waterways")
    val waterways: kotlin.collections.List<kotlin.String>,

    @SerializedName("durations_days")
    val durationsDays: kotlin.collections.List<kotlin.Int>,

    @SerializedName("variants")
    val variants: kotlin.collections.List<TripVariant>,

    /* Card image */
    @SerializedName("image_url")
    val imageUrl: java.net.URI? = null,

    /* Gallery images */
    @SerializedName("image_urls")
    val imageUrls: kotlin.collections.List<java.net.URI>? = null,

    @SerializedName("price")
    val price: PriceSummary? = null

)
