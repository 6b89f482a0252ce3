package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * 200 response from GET /v1/content/places.
 */
data class V1ContentPlacesGet200Response(

    @SerializedName("rivers") val rivers: kotlin.collections.List<Place>,

    @SerializedName("cities") val cities: kotlin.collections.List<Place>,

    @SerializedName("countries") val countries: kotlin.collections.List<Place>
)
