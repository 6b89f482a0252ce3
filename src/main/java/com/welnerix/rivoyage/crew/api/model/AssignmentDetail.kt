package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * Cabin assignment of one booking
 */

data class AssignmentDetail (
    @SerializedName("description")
    val description: kotlin.collections.Map<kotlin.String, kotlin.String>,
    @SerializedName("features")
    val features: kotlin.collections.List<Feature>,
    @SerializedName("occupancy")
    val occupancy: kotlin.Int,
    @SerializedName("id")
    val id: java.util.UUID,
    @SerializedName("booking_id")
    val bookingId: java.util.UUID,
    @SerializedName("cabin_category_id")
    val cabinCategoryId: java.util.UUID? = null,
    @SerializedName("cabin_id")
    val cabinId: java.util.UUID? = null,
    @SerializedName("cabin_number")
    val cabinNumber: kotlin.String? = null,
    @SerializedName("offer_external_id")
    val offerExternalId: kotlin.String? = null,
    @SerializedName("guest_ids")
    val guestIds: kotlin.collections.List<java.util.UUID>? = null,
    @SerializedName("category")
    val category: kotlin.String? = null,
    @SerializedName("deck_name")
    val deckName: kotlin.String? = null
) {

}
