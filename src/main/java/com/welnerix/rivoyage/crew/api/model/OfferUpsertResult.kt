/*
 * Holds one JSON record mapped by Gson: identifiers, a string-keyed description map, a feature
 * list, an expiry time, three boolean flags and optional price and inclusion details. The nested
 * enums limit those optional fields to fixed values, and each constant's annotation ties it to its
 * JSON text, so decoding depends on those strings matching exactly.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.net.URI
import java.time.OffsetDateTime
import java.util.UUID

data class OfferUpsertResult(
    @field:SerializedName("voyage_id")
    val voyageId: UUID,
    @field:SerializedName("embarkation_waypoint_id")
    val embarkationWaypointId: UUID,
    @field:SerializedName("disembarkation_waypoint_id")
    val disembarkationWaypointId: UUID,
    @field:SerializedName("description")
    val description: Map<String, String>,
    @field:SerializedName("features")
    val features: List<Feature>,
    @field:SerializedName("expires_at")
    val expiresAt: OffsetDateTime,
    @field:SerializedName("id")
    val id: UUID,
    @field:SerializedName("source_id")
    val sourceId: UUID,
    @field:SerializedName("current")
    val current: Boolean,
    @field:SerializedName("created")
    val created: Boolean,
    @field:SerializedName("applied")
    val applied: Boolean,
    @field:SerializedName("external_id")
    val externalId: String? = null,
    @field:SerializedName("cabin_category_id")
    val cabinCategoryId: UUID? = null,
    @field:SerializedName("cabin_id")
    val cabinId: UUID? = null,
    @field:SerializedName("price_amount_cents")
    val priceAmountCents: Long? = null,
    @field:SerializedName("currency")
    val currency: String? = null,
    @field:SerializedName("price_type")
    val priceType: PriceType? = null,
    @field:SerializedName("price_basis")
    val priceBasis: PriceBasis? = null,
    @field:SerializedName("meal_plan")
    val mealPlan: MealPlan? = null,
    @field:SerializedName("beverage_inclusion")
    val beverageInclusion: BeverageInclusion? = null,
    @field:SerializedName("excursion_inclusion")
    val excursionInclusion: ExcursionInclusion? = null,
    @field:SerializedName("booking_url")
    val bookingUrl: URI? = null,
) {
    /**
     * Structure of the price shown
     */
    enum class PriceType(val value: String) {
        /**
         * Each value repeats its JSON string, so code can send or compare the wire text without
         * calling Gson.
         */
        @SerializedName("EXACT") EXACT("EXACT"),
        @SerializedName("FROM") FROM("FROM"),
        @SerializedName("APPROXIMATE") APPROXIMATE("APPROXIMATE"),
        @SerializedName("ON_REQUEST") ON_REQUEST("ON_REQUEST"),
    }

    /**
     * Indicates whether the price is per person or per cabin
     */
    enum class PriceBasis(val value: String) {
        /**
         * The constant names differ from the JSON text here, so only the annotation makes
         * "PER_PERSON" decode to PERSON; name() returns "PERSON", while value returns
         * "PER_PERSON".
         */
        @SerializedName("PER_PERSON") PERSON("PER_PERSON"),
        @SerializedName("PER_CABIN") CABIN("PER_CABIN"),
    }

    enum class MealPlan(val value: String) {
        @SerializedName("NONE") NONE("NONE"),
        @SerializedName("BREAKFAST_ONLY") BREAKFAST_ONLY("BREAKFAST_ONLY"),
        @SerializedName("HALF_BOARD") HALF_BOARD("HALF_BOARD"),
        @SerializedName("FULL_BOARD") FULL_BOARD("FULL_BOARD"),
    }

    // NONE here and in the two sibling enums are distinct types, so they never compare equal to
    // each other.
    enum class BeverageInclusion(val value: String) {
        @SerializedName("NONE") NONE("NONE"),
        @SerializedName("MEALS_ONLY") MEALS_ONLY("MEALS_ONLY"),
        @SerializedName("STANDARD_ALL_DAY") STANDARD_ALL_DAY("STANDARD_ALL_DAY"),
        @SerializedName("EXTENDED_ALL_DAY") EXTENDED_ALL_DAY("EXTENDED_ALL_DAY"),
    }

    enum class ExcursionInclusion(val value: String) {
        @SerializedName("NONE") NONE("NONE"),
        @SerializedName("OPTIONAL_ONLY") OPTIONAL_ONLY("OPTIONAL_ONLY"),
        @SerializedName("SELECTED_INCLUDED") SELECTED_INCLUDED("SELECTED_INCLUDED"),
        @SerializedName("ALL_INCLUDED") ALL_INCLUDED("ALL_INCLUDED"),
    }
}
