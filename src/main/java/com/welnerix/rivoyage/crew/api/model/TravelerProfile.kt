/*
 * Describes a traveler with an id as Gson maps it to JSON, nesting an optional TravelDocument.
 * Apart from id, it has the same keys as TravelerProfileInput, but its Language enum is a separate
 * type.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.util.UUID

/**
 * Traveler profile
 *
 * @param dateOfBirth Date of birth.
 */
data class TravelerProfile (

    @SerializedName("given_name")
    val givenName: String,

    @SerializedName("family_name")
    val familyName: String,

    /* Date of birth. */
    @SerializedName("date_of_birth")
    val dateOfBirth: LocalDate,

    @SerializedName("id")
    val id: UUID,

    @SerializedName("nationality")
    val nationality: String? = null,

    @SerializedName("language")
    val language: Language? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("travel_document")
    val travelDocument: TravelDocument? = null

    ) {

    /**
    * Values: de,en,fr
    */
    enum class Language(val value: kotlin.String) {

        /**
         * JSON "de" maps here through this annotation, and a code other than de, en or fr leaves
         * language null.
         */
        @SerializedName(value = "de")
        de("de"),

        @SerializedName(value = "en")
        en("en"),

        @SerializedName(value = "fr")
        fr("fr") ;

    }

}
