/*
 * Gson-mapped operator record: a required name and UUID id, plus an optional email, phone and
 * website URI.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.net.URI
import java.util.UUID

/**
 * An absent optional key leaves its property null.
 */
data class Operator(

    @SerializedName("name")
    val name: String,

    @SerializedName("id")
    val id: UUID,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("website")
    val website: URI? = null,

)
