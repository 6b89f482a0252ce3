/*
 * Holds one offered variant as it is read from or written to JSON through Gson, with each property
 * bound to a snake_case key by its SerializedName annotation. The seven properties with no default
 * come first and are non-nullable. The eight after them are nullable and default to null, so
 * Kotlin callers can leave them out.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.net.URI
import java.time.OffsetDateTime
import java.util.UUID

@Suppress(
    "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_VARIABLE", "UNUSED_VALUE",
)
/**
 * description maps string keys to string values, and no set of keys is enforced here; equality,
 * hashCode and copy cover all fifteen properties.
 */
data class VariantOffer(

    @SerializedName("id")
    val id: UUID,

    @SerializedName("source_id")
    val sourceId: UUID,

    @SerializedName("source_name")
    val sourceName: String,

    @SerializedName("on_request")
    val onRequest: Boolean,

    @SerializedName("description")
    val description: Map<String, String>,

    @SerializedName("features")
    val features: List<Feature>,

    @SerializedName("expires_at")
    val expiresAt: OffsetDateTime,

    @SerializedName("cabin_category_id")
    val cabinCategoryId: UUID? = null,

    @SerializedName("cabin_id")
    val cabinId: UUID? = null,

    @SerializedName("price")
    val price: PriceSummary? = null,

    @SerializedName("meal_plan")
    val mealPlan: String? = null,

    @SerializedName("beverage_inclusion")
    val beverageInclusion: String? = null,

    @SerializedName("excursion_inclusion")
    val excursionInclusion: String? = null,

    @SerializedName("booking_url")
    val bookingUrl: URI? = null,

    @SerializedName("recipient_name")
    val recipientName: String? = null

)
