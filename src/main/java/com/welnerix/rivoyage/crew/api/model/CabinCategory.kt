/*
 * Models a cabin category for JSON with Gson, where each @SerializedName maps a snake_case key
 * onto its property. Only name, features, id and shipId are non-null.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.UUID

/**
 * The four non-null properties come first, so positional construction needs only them. Each
 * nullable property defaults to null when it is omitted in Kotlin code, and areaM2 uses BigDecimal
 * so the area keeps its exact decimal value.
 */
data class CabinCategory(
    @SerializedName("name")
    val name: String,
    @SerializedName("features")
    val features: List<Feature>,
    @SerializedName("id")
    val id: UUID,
    @SerializedName("ship_id")
    val shipId: UUID,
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
    val exteriorOpeningType: ExteriorOpeningType? = null
)
