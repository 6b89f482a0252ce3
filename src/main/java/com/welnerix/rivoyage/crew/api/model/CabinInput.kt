/*
 * Holds a cabin's JSON fields, which Gson maps through @SerializedName.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * cabinCategoryId points to a CabinCategory by its id. Status, description and features default to
 * null.
 */
data class CabinInput(
    @SerializedName("cabin_number")
    val cabinNumber: String,
    @SerializedName("cabin_category_id")
    val cabinCategoryId: UUID,
    @SerializedName("status")
    val status: CabinStatus? = null,
    @SerializedName("description")
    val description: Map<String, String>? = null,
    @SerializedName("features")
    val features: List<Feature>? = null
)
