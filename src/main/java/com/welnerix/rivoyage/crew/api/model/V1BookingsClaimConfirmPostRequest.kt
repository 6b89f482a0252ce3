/*
 * Request body pairing a challenge UUID with a code; challengeId maps to the key challenge_id.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class V1BookingsClaimConfirmPostRequest (

    @SerializedName("challenge_id")
    val challengeId: java.util.UUID,

    @SerializedName("code")
    val code: kotlin.String

)
