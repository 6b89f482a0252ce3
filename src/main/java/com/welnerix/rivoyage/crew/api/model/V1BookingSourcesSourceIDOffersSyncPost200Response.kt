/*
 * Response with three optional counts, fetched, created and applied, each null when its key is
 * absent from the JSON.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class V1BookingSourcesSourceIDOffersSyncPost200Response (

    @SerializedName("fetched")
    val fetched: kotlin.Int? = null,

    @SerializedName("created")
    val created: kotlin.Int? = null,

    @SerializedName("applied")
    val applied: kotlin.Int? = null

)
