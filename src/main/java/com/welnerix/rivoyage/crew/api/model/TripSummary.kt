package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.util.UUID

/**
 * Compact trip description.
 *
 * @param bookingId Booking identifier.
 * @param voyageId Voyage identifier.
 * @param guestName Guest name.
 */
data class TripSummary (

    /* Booking identifier. */
    @SerializedName("booking_id")
    val bookingId: UUID? = null,

    /* Voyage identifier. */
    @SerializedName("voyage_id")
    val voyageId: UUID? = null,

    @SerializedName("route_name")
    val routeName: String? = null,

    @SerializedName("river")
    val river: String? = null,

    @SerializedName("depart_utc")
    val departUtc: OffsetDateTime? = null,

    @SerializedName("guest_id")
    val guestId: UUID? = null,

    /* Guest name. */
    @SerializedName("guest_name")
    val guestName: String? = null,

    @SerializedName("status")
    val status: String? = null

)
