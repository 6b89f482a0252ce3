package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Payload for ingesting a booking. The embarkation / disembarkation waypoint ids are optional and
 * name the stops the booking is for.
 */
data class BookingIngest(
    @SerializedName("voyage_id") val voyageId: UUID,
    @SerializedName("source_id") val sourceId: UUID,
    @SerializedName("record_locator") val recordLocator: String,
    @SerializedName("voucher_code") val voucherCode: String? = null,
    @SerializedName("fare_description") val fareDescription: String? = null,
    @SerializedName("contact_email") val contactEmail: String? = null,
    @SerializedName("contact_phone") val contactPhone: String? = null,
    @SerializedName("embarkation_waypoint_id") val embarkationWaypointId: UUID? = null,
    @SerializedName("disembarkation_waypoint_id") val disembarkationWaypointId: UUID? = null
)
