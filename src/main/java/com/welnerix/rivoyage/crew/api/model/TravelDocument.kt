/*
 * Gson converts this identity document to and from JSON, matching each property to the snake_case
 * key named in its @SerializedName.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

data class TravelDocument (

    @SerializedName("type")
    val type: Type,

    @SerializedName("number")
    val number: String,

    @SerializedName("issuing_country")
    val issuingCountry: String,

    @SerializedName("expiry")
    val expiry: OffsetDateTime

    ) {

    /**
    * Values: passport,id_card
    */
    enum class Type(val value: kotlin.String) {

        /**
         * Gson matches enum constants by this annotation's name, so an unlisted string such as
         * "visa" gives a null type.
         */
        @SerializedName(value = "passport")
        passport("passport"),

        @SerializedName(value = "id_card")
        id_card("id_card") ;

    }

}
