/*
 * Describes one manifest entry inside a VerificationBundle, with each property mapped to its JSON
 * key by a Gson SerializedName annotation.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

@Suppress(
    "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_VARIABLE", "UNUSED_VALUE",
)
/**
 * All six properties are nullable and default to null; safetyAcked is a nullable Boolean, so null
 * stays distinct from false.
 */
data class VerificationBundleManifestInner(

    @SerializedName("guest_id")
    val guestId: UUID? = null,

    @SerializedName("booking_id")
    val bookingId: UUID? = null,

    @SerializedName("display_name")
    val displayName: String? = null,

    @SerializedName("cabin_number")
    val cabinNumber: String? = null,

    @SerializedName("segment")
    val segment: Segment? = null,

    @SerializedName("safety_acked")
    val safetyAcked: Boolean? = null

)
