/*
 * Holds the traveler fields of TravelerProfile without the id. Given name, family name and date of
 * birth are non-null only in their Kotlin types. Gson sets fields without running the constructor,
 * so JSON lacking those keys still leaves them null.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

/**
 * Traveler profile input.
 */
data class TravelerProfileInput (

    @SerializedName("given_name")
    val givenName: String,

    @SerializedName("family_name")
    val familyName: String,

    /* Date of birth. */
    @SerializedName("date_of_birth")
    val dateOfBirth: LocalDate,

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
         * As in TravelerProfile, an unlisted language code deserializes to null.
         */
        @SerializedName(value = "de")
        de("de"),

        @SerializedName(value = "en")
        en("en"),

        @SerializedName(value = "fr")
        fr("fr") ;

    }

}
