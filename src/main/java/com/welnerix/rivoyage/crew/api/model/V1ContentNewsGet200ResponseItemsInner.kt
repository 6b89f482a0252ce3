/*
 * Gson model for one element of the news response's items list, each field filled from the JSON
 * key named in its @SerializedName.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.net.URI
import java.time.OffsetDateTime

/**
 * An absent river key leaves river null, and it is the only field declared optional.
 */
data class V1ContentNewsGet200ResponseItemsInner(

    @SerializedName("id") val id: String,

    @SerializedName("title") val title: String,

    @SerializedName("summary") val summary: String,

    @SerializedName("link") val link: URI,

    @SerializedName("source") val source: String,

    @SerializedName("published_at") val publishedAt: OffsetDateTime,

    @SerializedName("rivers") val rivers: kotlin.collections.List<kotlin.String>,

    @SerializedName("countries") val countries: kotlin.collections.List<kotlin.String>,

    /* Optional; null when absent. */
    @SerializedName("river") val river: kotlin.Boolean? = null
)
