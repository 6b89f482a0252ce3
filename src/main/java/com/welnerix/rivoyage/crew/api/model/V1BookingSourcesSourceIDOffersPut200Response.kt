/*
 * Response whose offers list of OfferUpsertResult items is null when the key is absent.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class V1BookingSourcesSourceIDOffersPut200Response (

    @SerializedName("offers")
    val offers: kotlin.collections.List<OfferUpsertResult>? = null

)
