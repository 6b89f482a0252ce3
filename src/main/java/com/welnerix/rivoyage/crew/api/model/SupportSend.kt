/*
 * Request body holding only the text of a new support message.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class SupportSend(
    @SerializedName("body") val body: String
)
