package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * @property names Localised names.
 * @property aliases Alternative names of the place.
 */
data class Place(

    @SerializedName("canonical")
    val canonical: String,

    @SerializedName("names")
    val names: Map<String, String>,

    @SerializedName("aliases")
    val aliases: List<String>? = null,

    @SerializedName("country")
    val country: String? = null,

    @SerializedName("code")
    val code: String? = null,

)
