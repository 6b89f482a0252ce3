/*
 * Request body that Gson serializes to send a device token together with its platform.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class V1DevicesPostRequest(

    @SerializedName("platform") val platform: V1DevicesPostRequest.Platform,

    @SerializedName("token") val token: kotlin.String
) {

    enum class Platform(val value: kotlin.String) {
        @SerializedName(value = "ANDROID") ANDROID("ANDROID"),
        @SerializedName(value = "IOS") IOS("IOS");
    }

}
