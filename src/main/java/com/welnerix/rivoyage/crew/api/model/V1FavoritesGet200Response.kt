package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * Saved favourites.
 */
data class V1FavoritesGet200Response (

    @SerializedName("favourites")
    val favourites: kotlin.collections.List<com.welnerix.rivoyage.crew.api.model.Favourite>
)
