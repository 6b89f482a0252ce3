/*
 * Response body holding one nullable count, read from JSON emitted.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class V1NotificationsSweepPost200Response (

    @SerializedName("emitted")
    val emitted: kotlin.Int? = null
)
