package com.welnerix.rivoyage.crew.verify

import com.google.gson.annotations.SerializedName

/** Signed QR payload; JSON field names are single letters. */
data class QrPayload(
    @SerializedName("g") val guestId: String,
    @SerializedName("v") val voyageId: String,
    @SerializedName("t") val token: String,
    @SerializedName("e") val exp: Long,
    @SerializedName("k") val kid: String,
)
