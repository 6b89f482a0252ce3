/*
 * Request body pairing a non-null email with a code under the JSON keys shown.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class V1AuthVerifyPostRequest (

    @SerializedName("email")
    val email: kotlin.String,

    @SerializedName("code")
    val code: kotlin.String

)
