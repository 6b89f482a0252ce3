/*
 * Request body for a cabin assignment. Only occupancy is required; every other field defaults to
 * null, so a caller passes just what it has.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Mirrors CabinAssignment without id and bookingId, and with description and features made
 * optional.
 */
data class CabinAssignmentInput(
    @SerializedName("occupancy") val occupancy: Int,

    @SerializedName("cabin_category_id") val cabinCategoryId: UUID? = null,
    @SerializedName("cabin_id") val cabinId: UUID? = null,
    @SerializedName("cabin_number") val cabinNumber: String? = null,
    @SerializedName("offer_external_id") val offerExternalId: String? = null,

    @SerializedName("description") val description: Map<String, String>? = null,
    @SerializedName("features") val features: List<Feature>? = null,

    @SerializedName("guest_ids") val guestIds: List<UUID>? = null
)
