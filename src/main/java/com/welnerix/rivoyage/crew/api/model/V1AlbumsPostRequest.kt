/*
 * Holds a JSON request body with a required title map, an optional kind and an optional MediaAsset
 * list; only the title must be given when constructing it.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class V1AlbumsPostRequest(

    /* Multilang object, e.g. {"en": "...", "de": "..."} */
    @field:SerializedName("title")
    val title: kotlin.collections.Map<kotlin.String, kotlin.String>,

    /* Album type. */
    @field:SerializedName("kind")
    val kind: kotlin.String? = null,

    @field:SerializedName("assets")
    val assets: kotlin.collections.List<MediaAsset>? = null
)
