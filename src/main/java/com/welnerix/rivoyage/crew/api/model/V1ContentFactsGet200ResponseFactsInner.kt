/*
 * One fact entry with city, title, text and lang strings plus a url held as java.net.URI, all
 * declared non-null.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class V1ContentFactsGet200ResponseFactsInner (

    @SerializedName("city")
    val city: kotlin.String,

    @SerializedName("title")
    val title: kotlin.String,

    @SerializedName("text")
    val text: kotlin.String,

    @SerializedName("url")
    val url: java.net.URI,

    @SerializedName("lang")
    val lang: kotlin.String

)
