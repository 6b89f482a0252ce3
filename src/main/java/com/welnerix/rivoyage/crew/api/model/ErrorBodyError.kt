/*
 * Carries the detail inside the error envelope: a fixed code, a readable message and, when the
 * error concerns one input, the name of that field.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class ErrorBodyError (
    @SerializedName("code")
    val code: ErrorBodyError.Code,

    @SerializedName("message")
    val message: kotlin.String,

    @SerializedName("field")
    val field: kotlin.String? = null
) {

    /**
     * Values: validation,not_found,conflict,unauthorized,forbidden,locked,internal
     */
    enum class Code(val value: kotlin.String) {
        /**
         * Each constant's SerializedName matches its value string, so Gson reads and writes the
         * same lowercase text that value holds.
         */
        @SerializedName(value = "validation") validation("validation"),
        @SerializedName(value = "not_found") not_found("not_found"),
        @SerializedName(value = "conflict") conflict("conflict"),
        @SerializedName(value = "unauthorized") unauthorized("unauthorized"),
        @SerializedName(value = "forbidden") forbidden("forbidden"),
        @SerializedName(value = "locked") locked("locked"),
        /**
         * Backticks let the Kotlin modifier word internal serve as a constant name.
         */
        @SerializedName(value = "internal") `internal`("internal");

    }

}
