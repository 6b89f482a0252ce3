/*
 * Every field is nullable: an optional key, a params map of untyped values, and a string-to-string
 * text map.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class FeatureValue(
    @SerializedName("key") val key: String? = null,
    @SerializedName("params") val params: Map<String, Any>? = null,
    @SerializedName("text") val text: Map<String, String>? = null,
)
