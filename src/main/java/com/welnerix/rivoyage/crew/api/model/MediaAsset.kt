/*
 * Describes one media item for Gson: the type and URI are required, while the caption map and sort
 * position may be null.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.net.URI

data class MediaAsset(
    @SerializedName("type") val type: Type,
    @SerializedName("uri") val uri: URI,
    @SerializedName("caption") val caption: Map<String, String>? = null,
    @SerializedName("sort") val sort: Int? = null,
) {
    enum class Type(
        val value: String,
    ) {
        @SerializedName("IMAGE")
        IMAGE("IMAGE"),

        @SerializedName("VIDEO")
        VIDEO("VIDEO"),

        @SerializedName("DIAGRAM")
        DIAGRAM("DIAGRAM"),
    }
}
