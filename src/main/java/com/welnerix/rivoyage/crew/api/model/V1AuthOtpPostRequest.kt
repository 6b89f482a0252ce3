package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * The address a one-time code is sent to.
 */
data class V1AuthOtpPostRequest (

    @SerializedName("email")
    val email: kotlin.String

)
