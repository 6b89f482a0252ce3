/*
 * Response pairing an attribution string with a non-null list of fact entries of type
 * V1ContentFactsGet200ResponseFactsInner.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class V1ContentFactsGet200Response (

    @SerializedName("attribution")
    val attribution: kotlin.String,

    @SerializedName("facts")
    val facts: kotlin.collections.List<V1ContentFactsGet200ResponseFactsInner>

)
