/*
 * Carries one acknowledgement record through Gson: snake_case JSON keys map onto nullable
 * properties, so any key missing from the payload leaves its property null instead of failing.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.util.UUID

data class SafetyAck (

    @SerializedName("id")
    val id: UUID? = null,

    @SerializedName("guest_id")
    val guestId: UUID? = null,

    @SerializedName("voyage_id")
    val voyageId: UUID? = null,

    @SerializedName("video_version")
    val videoVersion: String? = null,

    @SerializedName("ack_by_account_id")
    val ackByAccountId: UUID? = null,

    @SerializedName("acked_at")
    val ackedAt: OffsetDateTime? = null

)
