/*
 * Holds one cabin choice as mapped to and from JSON by Gson's serialized field names.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Only price may be absent; the other fields are declared non-null.
 */
data class CabinOption(
    @SerializedName("id") val id: UUID,
    @SerializedName("number") val number: String,
    @SerializedName("on_request") val onRequest: Boolean,
    @SerializedName("offer_ids") val offerIds: List<UUID>,
    @SerializedName("price") val price: PriceSummary? = null
)
