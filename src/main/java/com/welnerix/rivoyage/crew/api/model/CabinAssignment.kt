/*
 * Gson-mapped record of a cabin assignment on a booking. Occupancy, features and description are
 * non-nullable. The cabin category, cabin id, cabin number, external offer id and guest list may
 * each be null.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Unlike Cabin, description is non-null here. guestIds defaults to null rather than an empty list.
 */
data class CabinAssignment (
    @SerializedName("description") val description: Map<String, String>,
    @SerializedName("features") val features: List<Feature>,
    @SerializedName("occupancy") val occupancy: Int,
    @SerializedName("id") val id: UUID,
    @SerializedName("booking_id") val bookingId: UUID,

    @SerializedName("cabin_category_id") val cabinCategoryId: UUID? = null,
    @SerializedName("cabin_id") val cabinId: UUID? = null,
    @SerializedName("cabin_number" ) val cabinNumber : String? = null,
    @SerializedName("offer_external_id" ) val offerExternalId : String? = null,
    @SerializedName("guest_ids") val guestIds: List<UUID>? = null,
    )
