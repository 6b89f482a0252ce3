package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * Anomaly report for a guest
 */

data class Anomaly (
    @SerializedName("event_id")
    val eventId: kotlin.String? = null,
    @SerializedName("guest_id")
    val guestId: java.util.UUID? = null,
    @SerializedName("type")
    val type: kotlin.String? = null,
    @SerializedName("from_state")
    val fromState: kotlin.String? = null,
    @SerializedName("note")
    val note: kotlin.String? = null
) {

}
