/*
 * Gson-mapped model of one trip variant of a voyage: its embarkation and disembarkation stops, UTC
 * departure and arrival times, length in days and booking flags, with an optional price, offers
 * and category list.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.util.UUID

/**
 * Only price, offers and categories are nullable and default to null, so callers must handle their
 * absence; every other property is declared non-null.
 */
data class TripVariant(
    @SerializedName(value = "key") val key: String,
    @SerializedName(value = "voyage_id") val voyageId: UUID,
    @SerializedName(value = "embarkation") val embarkation: JourneyStop,
    @SerializedName(value = "disembarkation") val disembarkation: JourneyStop,
    @SerializedName(value = "depart_utc") val departUtc: OffsetDateTime,
    @SerializedName(value = "arrive_utc") val arriveUtc: OffsetDateTime,
    @SerializedName(value = "days") val days: Int,
    @SerializedName(value = "on_request") val onRequest: Boolean,
    @SerializedName(value = "requires_category") val requiresCategory: Boolean,
    @SerializedName(value = "requires_cabin") val requiresCabin: Boolean,
    @SerializedName(value = "price")
    val price: PriceSummary? = null,
    @SerializedName(value = "offers")
    val offers: List<VariantOffer>? = null,
    @SerializedName(value = "categories")
    val categories: List<CategoryOption>? = null,
)
