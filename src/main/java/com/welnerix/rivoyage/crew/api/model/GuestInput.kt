/*
 * Holds guest data to send, with every field nullable so a request carries only the values it
 * sets, since Gson skips null fields by default.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.util.UUID

data class GuestInput(
    @SerializedName("traveler_profile_id") val travelerProfileId: UUID? = null,
    @SerializedName("given_name") val givenName: String? = null,
    @SerializedName("family_name") val familyName: String? = null,
    @SerializedName("date_of_birth") val dateOfBirth: LocalDate? = null,
    @SerializedName("language") val language: GuestInput.Language? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("has_app") val hasApp: Boolean? = null,
    @SerializedName("responsible_adult_guest_id") val responsibleAdultGuestId: UUID? = null
) {

    /** Values: de, en, fr */
    enum class Language(val value: String) {

        /**
         * SerializedName makes Gson read and write the lowercase code, while value gives the same
         * code to Kotlin callers.
         */
        @SerializedName("de") de("de"),
        @SerializedName("en") en("en"),
        @SerializedName("fr") fr("fr")
    }
}
