/*
 * Describes one offer request body as a Gson-mapped Kotlin value, with each property bound by
 * @SerializedName to a snake_case JSON key such as voyage_id. The voyage, the two waypoint ids and
 * the expiry are required constructor arguments. Every other property is nullable and defaults to
 * null, so callers name only the parts they know. The nested enums hold the allowed strings for
 * the pricing and inclusion fields, and each constant carries its wire string both in its
 * annotation and in its value property.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.net.URI
import java.time.OffsetDateTime
import java.util.UUID

data class OfferInput(
    @SerializedName("voyage_id")
    val voyageId: UUID,
    @SerializedName("embarkation_waypoint_id")
    val embarkationWaypointId: UUID,
    @SerializedName("disembarkation_waypoint_id")
    val disembarkationWaypointId: UUID,
    @SerializedName("expires_at")
    val expiresAt: OffsetDateTime,
    @SerializedName("external_id")
    val externalId: String? = null,
    @SerializedName("cabin_category_id")
    val cabinCategoryId: UUID? = null,
    @SerializedName("cabin_id")
    val cabinId: UUID? = null,
    @SerializedName("price_amount_cents")
    val priceAmountCents: Long? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("price_type")
    val priceType: PriceType? = null,
    @SerializedName("price_basis")
    val priceBasis: PriceBasis? = null,
    @SerializedName("meal_plan")
    val mealPlan: MealPlan? = null,
    @SerializedName("beverage_inclusion")
    val beverageInclusion: BeverageInclusion? = null,
    @SerializedName("excursion_inclusion")
    val excursionInclusion: ExcursionInclusion? = null,
    @SerializedName("booking_url")
    val bookingUrl: URI? = null,
    @SerializedName("description")
    val description: Map<String, @JvmSuppressWildcards String>? = null,
    @SerializedName("features")
    val features: List<Feature>? = null,
) {
    /**
     * How the price is expressed.
     */
    enum class PriceType(val value: String) {
        @SerializedName("EXACT") EXACT("EXACT"),
        @SerializedName("FROM") FROM("FROM"),
        @SerializedName("APPROXIMATE") APPROXIMATE("APPROXIMATE"),
        @SerializedName("ON_REQUEST") ON_REQUEST("ON_REQUEST"),
    }

    /**
     * Whether [priceAmountCents] is the per-person rate or the total for the whole
     * cabin.
     */
    enum class PriceBasis(val value: String) {
        /**
         * Wire names differ from constant names here: PERSON serializes as PER_PERSON through the
         * annotation, and value also gives PER_PERSON while name gives PERSON, so code that builds
         * JSON by hand should use value.
         */
        @SerializedName("PER_PERSON") PERSON("PER_PERSON"),
        @SerializedName("PER_CABIN") CABIN("PER_CABIN"),
    }

    /**
     * What meal option this fare is anchored to.
     */
    enum class MealPlan(val value: String) {
        @SerializedName("NONE") NONE("NONE"),
        @SerializedName("BREAKFAST_ONLY") BREAKFAST_ONLY("BREAKFAST_ONLY"),
        @SerializedName("HALF_BOARD") HALF_BOARD("HALF_BOARD"),
        @SerializedName("FULL_BOARD") FULL_BOARD("FULL_BOARD"),
    }

    /**
     * Fixed enum ([NONE], [MEALS_ONLY], [STANDARD_ALL_DAY], [EXTENDED_ALL_DAY]).
     */
    enum class BeverageInclusion(val value: String) {
        @SerializedName("NONE") NONE("NONE"),
        @SerializedName("MEALS_ONLY") MEALS_ONLY("MEALS_ONLY"),
        @SerializedName("STANDARD_ALL_DAY") STANDARD_ALL_DAY("STANDARD_ALL_DAY"),
        @SerializedName("EXTENDED_ALL_DAY") EXTENDED_ALL_DAY("EXTENDED_ALL_DAY"),
    }

    /**
     * Four values ([NONE], [OPTIONAL_ONLY], [SELECTED_INCLUDED], [ALL_INCLUDED]).
     */
    enum class ExcursionInclusion(val value: String) {
        /**
         * Gson picks a constant only when the incoming JSON text equals its annotated string
         * exactly, case included.
         */
        @SerializedName("NONE") NONE("NONE"),
        @SerializedName("OPTIONAL_ONLY") OPTIONAL_ONLY("OPTIONAL_ONLY"),
        @SerializedName("SELECTED_INCLUDED") SELECTED_INCLUDED("SELECTED_INCLUDED"),
        @SerializedName("ALL_INCLUDED") ALL_INCLUDED("ALL_INCLUDED"),
    }
}
