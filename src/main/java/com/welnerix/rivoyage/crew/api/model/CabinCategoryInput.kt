/*
 * Holds the writable fields of a cabin category for Gson. It uses the same JSON keys as
 * CabinCategory but has no id or ship_id, and features is optional.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.UUID

/**
 * Only name is required. Every other property defaults to null, so a caller passes only the fields
 * it has.
 */
data class CabinCategoryInput(
    @SerializedName("name")
    val name: String,
    @SerializedName("deck_id")
    val deckId: UUID? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("description")
    val description: Map<String, String>? = null,
    @SerializedName("cabin_count")
    val cabinCount: Int? = null,
    @SerializedName("max_occupancy")
    val maxOccupancy: Int? = null,
    @SerializedName("area_m2")
    val areaM2: BigDecimal? = null,
    @SerializedName("exterior_opening_type")
    val exteriorOpeningType: ExteriorOpeningType? = null,
    @SerializedName("features")
    val features: List<Feature>? = null
)
