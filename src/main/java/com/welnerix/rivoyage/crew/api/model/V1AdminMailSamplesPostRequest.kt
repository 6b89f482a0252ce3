/*
 * Builds a JSON request that names a recipient and a language; lang defaults to English when the
 * caller leaves it out.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class V1AdminMailSamplesPostRequest(

    @field:SerializedName("to")
    val to: kotlin.String,

    @field:SerializedName("lang")
    val lang: Lang? = Lang.en
) {

    /**
     * Values: de,en,fr,it,ru,sr
     */
    enum class Lang(val value: kotlin.String) {

        /**
         * Each constant is written to JSON as the lowercase code in its annotation.
         */
        @SerializedName(value = "de")
        de("de"),

        @SerializedName(value = "en")
        en("en"),

        @SerializedName(value = "fr")
        fr("fr"),

        @SerializedName(value = "it")
        it("it"),

        @SerializedName(value = "ru")
        ru("ru"),

        @SerializedName(value = "sr")
        sr("sr");
    }

}
