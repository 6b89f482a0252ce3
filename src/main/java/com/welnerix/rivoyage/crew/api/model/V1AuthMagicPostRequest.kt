package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * The magic token exchanged for a JWT.
 */
data class V1AuthMagicPostRequest (

    @SerializedName("token")
    val token: kotlin.String

)
