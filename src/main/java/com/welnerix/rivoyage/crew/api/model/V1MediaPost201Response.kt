/*
 * Response body of three nullable fields, read from JSON uri, content_type and bytes.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class V1MediaPost201Response (

    @SerializedName("uri")
    val uri: java.net.URI? = null,
    @SerializedName("content_type")
    val contentType: kotlin.String? = null,
    @SerializedName("bytes")
    val bytes: kotlin.Int? = null
)
