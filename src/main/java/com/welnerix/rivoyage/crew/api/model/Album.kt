package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * Album of media assets
 */

data class Album (
    @SerializedName("id")
    val id: java.util.UUID? = null,
    @SerializedName("title")
    val title: kotlin.collections.Map<kotlin.String, kotlin.String>? = null,
    @SerializedName("kind")
    val kind: kotlin.String? = null,
    @SerializedName("assets")
    val assets: kotlin.collections.List<MediaAsset>? = null
) {

}
