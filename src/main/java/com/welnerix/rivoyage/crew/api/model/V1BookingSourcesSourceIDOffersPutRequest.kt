/*
 * Request body wrapping a non-null list of OfferInput items under the key offers.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class V1BookingSourcesSourceIDOffersPutRequest (

    @SerializedName("offers")
    val offers: kotlin.collections.List<OfferInput>

)
