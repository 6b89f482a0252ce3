/*
 * Route section nested in a journey detail.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null, so any key may be absent.
 */
data class JourneyDetailAllOfRoute(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("name_i18n")
    val nameI18n: Map<String, String>? = null,
    @SerializedName("description_md")
    val descriptionMd: Map<String, String>? = null
)
