/*
 * Gson-mapped operator payload with the same JSON keys as Operator, except that it carries no id.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.net.URI

data class OperatorInput(

    @SerializedName("name")
    val name: String,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("website")
    val website: URI? = null,

)
