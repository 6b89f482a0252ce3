/*
 * Response with an optional challenge UUID and hint string, mapped from challenge_id and
 * sent_to_hint.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class V1BookingsClaimInitiatePost202Response (

    @SerializedName("challenge_id")
    val challengeId: java.util.UUID? = null,

    @SerializedName("sent_to_hint")
    val sentToHint: kotlin.String? = null

)
