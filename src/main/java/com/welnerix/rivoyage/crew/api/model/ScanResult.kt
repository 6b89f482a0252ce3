/*
 * Gson-bound outcome record keyed by idempotency_key, holding a three-valued status plus an
 * optional error, warning and skew_clamped flag; every field defaults to null.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class ScanResult (

    @SerializedName("idempotency_key")
    val idempotencyKey: String? = null,

    @SerializedName("status")
    val status: Status? = null,

    @SerializedName("error")
    val error: String? = null,

    @SerializedName("warning")
    val warning: String? = null,

    @SerializedName("skew_clamped")
    val skewClamped: Boolean? = null

) {

    enum class Status (
        val value: kotlin.String
    ) {
        @SerializedName("applied")
        applied("applied"),
        @SerializedName("duplicate")
        duplicate("duplicate"),
        @SerializedName("rejected")
        rejected("rejected");
    }
}
