/*
 * One entry of a Menu's items list, with course as a plain string while name and description are
 * string maps.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class MenuItem(
    @SerializedName("course") val course: String? = null,
    @SerializedName("name") val name: Map<String, String>? = null,
    @SerializedName("description") val description: Map<String, String>? = null,
    @SerializedName("sort") val sort: Int? = null,
)
