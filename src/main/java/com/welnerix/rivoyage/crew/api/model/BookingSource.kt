/*
 * Gson-mapped record for a booking source, holding its kind, name and id; adapter and active flag
 * default to "native" and true in Kotlin constructor calls.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/** A booking source (office or OTA). */
data class BookingSource(
    @SerializedName("kind") val kind: Kind,
    @SerializedName("name") val name: String,
    @SerializedName("id") val id: UUID,
    @SerializedName("adapter") val adapter: String? = "native",
    @SerializedName("is_active") val isActive: Boolean? = true
) {
    /**
     * Each constant's SerializedName equals its value, so Gson reads and writes the same string.
     */
    enum class Kind(val value: String) { @SerializedName("OFFICE") OFFICE("OFFICE"), @SerializedName("OTA") OTA("OTA") }
}
