/*
 * Gson maps a response body onto this class, describing the latest app build: version code and
 * name, download URL, byte size, SHA-256 string and optional notes.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "size" binds to propertySize, and notes is the only field with a default.
 */
data class AppAppLatestJsonGet200Response (
    @SerializedName("version_code")
    val versionCode: kotlin.Long,
    @SerializedName("version_name")
    val versionName: kotlin.String,
    @SerializedName("url")
    val url: kotlin.String,
    @SerializedName("size")
    val propertySize: kotlin.Long,
    @SerializedName("sha256")
    val sha256: kotlin.String,
    @SerializedName("notes")
    val notes: kotlin.String? = null
) {

}
