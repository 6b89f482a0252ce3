/*
 * Describes one cabin category read from JSON, with its features, the cabins in it and the offers
 * it applies to.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Only code, maxOccupancy and price are nullable, and each nested CabinOption carries its own
 * onRequest flag and offer ids.
 */
data class CategoryOption(
    @SerializedName("id")           val id: UUID,
    @SerializedName("name")         val name: String,
    @SerializedName("description")  val description: Map<String,String>,
    @SerializedName("features")     val features: List<Feature>,
    @SerializedName("on_request")   val onRequest: Boolean,
    @SerializedName("requires_cabin") val requiresCabin: Boolean,
    @SerializedName("offer_ids")    val offerIds: List<UUID>,
    @SerializedName("cabins")       val cabins: List<CabinOption>,

    // Optional fields
    @SerializedName("code")         val code: String? = null,
    @SerializedName("max_occupancy") val maxOccupancy: Int? = null,
    @SerializedName("price")        val price: PriceSummary? = null
)
