/*
 * Gson-mapped record of one cabin. Snake_case JSON names map onto camelCase properties, covering
 * its number, category, status, features and deck.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Only description is optional, defaulting to null; every other property is non-nullable.
 */
data class Cabin (
    @SerializedName("cabin_number" ) val cabinNumber : String,

    @SerializedName("cabin_category_id") val cabinCategoryId : UUID,
    @SerializedName("status") val status : CabinStatus,
    @SerializedName("features") val features : List<Feature>,
    @SerializedName("id") val id : UUID,
    @SerializedName("deck_id") val deckId : UUID,
    @SerializedName("description") val description: Map<String, String>? = null,
)
