/*
 * Request body with BookingSource's fields except the id, serialized by Gson under the same
 * snake_case keys.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/** Input body for a booking source. */
data class BookingSourceInput(
    @SerializedName("kind") val kind: Kind,
    @SerializedName("name") val name: String,
    @SerializedName("adapter") val adapter: String? = "native",
    @SerializedName("is_active") val isActive: Boolean? = true
) {
    /**
     * This Kind is a separate type from BookingSource.Kind, so passing values between them needs
     * mapping.
     */
    enum class Kind(val value: String) { @SerializedName("OFFICE") OFFICE("OFFICE"), @SerializedName("OTA") OTA("OTA") }
}
