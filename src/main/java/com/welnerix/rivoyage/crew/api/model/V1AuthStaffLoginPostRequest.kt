package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * Staff sign-in with e-mail and password.
 */
data class V1AuthStaffLoginPostRequest (

    @SerializedName("email")
    val email: kotlin.String,

    @SerializedName("password")
    val password: kotlin.String

)
