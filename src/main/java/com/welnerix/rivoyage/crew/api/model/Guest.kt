/*
 * Represents a stored guest read from JSON through Gson's snake_case names, tied to its booking by
 * bookingId.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.util.UUID

/**
 * Core fields are non-null; safetyAcked is a nullable Boolean, so absent stays distinct from
 * false, and responsibleAdultGuestId holds another guest's id.
 */
data class Guest(
    @SerializedName("id") val id: UUID,
    @SerializedName("booking_id") val bookingId: UUID,
    @SerializedName("given_name") val givenName: String,
    @SerializedName("family_name") val familyName: String,
    @SerializedName("date_of_birth") val dateOfBirth: LocalDate,
    @SerializedName("has_app") val hasApp: Boolean,
    @SerializedName("safety_acked") val safetyAcked: Boolean? = null,
    @SerializedName("language") val language: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("responsible_adult_guest_id") val responsibleAdultGuestId: UUID? = null
)
