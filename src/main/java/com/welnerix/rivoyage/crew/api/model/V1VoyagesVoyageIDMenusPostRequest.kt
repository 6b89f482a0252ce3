package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * @param isPublished Defaults to false.
 * @param items Optional.
 */
data class V1VoyagesVoyageIDMenusPostRequest (

    @SerializedName("menu_date")
    val menuDate: java.time.LocalDate,
    @SerializedName("title")
    val title: kotlin.collections.Map<kotlin.String, kotlin.String>? = null,
    @SerializedName("is_published")
    val isPublished: kotlin.Boolean? = false,
    @SerializedName("items")
    val items: kotlin.collections.List<com.welnerix.rivoyage.crew.api.model.MenuItem>? = null
)
