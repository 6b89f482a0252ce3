/*
 * Request body holding one non-null reference string under the JSON key reference.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class V1BookingsClaimInitiatePostRequest (

    @SerializedName("reference")
    val reference: kotlin.String

)
