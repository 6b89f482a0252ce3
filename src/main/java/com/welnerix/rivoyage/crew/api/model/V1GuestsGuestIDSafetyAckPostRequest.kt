/*
 * Request body with one required string, sent as video_version.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class V1GuestsGuestIDSafetyAckPostRequest (

    @SerializedName("video_version")
    val videoVersion: kotlin.String
)
