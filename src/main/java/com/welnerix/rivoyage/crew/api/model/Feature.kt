/*
 * Pairs a feature name with a value object that may be null.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class Feature(
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: FeatureValue?,
)
