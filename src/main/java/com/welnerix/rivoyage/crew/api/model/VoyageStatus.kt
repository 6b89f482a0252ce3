package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
* Values: SCHEDULED,BOARDING,SAILING,AT_WAYPOINT,COMPLETED,CANCELLED
*/

enum class VoyageStatus (val value: kotlin.String) {
    /**
     * Each constant's name, value and serialized name are identical, so decode, encode and JSON
     * all agree.
     */
    @SerializedName(value = "SCHEDULED") SCHEDULED("SCHEDULED"),
    @SerializedName(value = "BOARDING") BOARDING("BOARDING"),
    @SerializedName(value = "SAILING") SAILING("SAILING"),
    @SerializedName(value = "AT_WAYPOINT") AT_WAYPOINT("AT_WAYPOINT"),
    @SerializedName(value = "COMPLETED") COMPLETED("COMPLETED"),
    @SerializedName(value = "CANCELLED") CANCELLED("CANCELLED");

    /**
    * Override [toString()] to avoid using the enum variable name as the value, and instead use
    * the [value] string.
    */
    override fun toString(): String = value

    /**
     * encode returns the wire string through toString, so encode(SAILING) gives "SAILING". Any
     * other input gives null.
     */
    companion object {
        /**
        * Converts the provided [data] to a [String] on success, null otherwise.
        */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is VoyageStatus) "$data" else null

        /**
        * Returns a valid [VoyageStatus] for [data], null otherwise.
        */
        fun decode(data: kotlin.Any?): VoyageStatus? = data?.let {
            // Lowercasing both sides makes "sailing" and "Sailing" decode to SAILING. An unmatched
            // string yields null.
            val normalizedData = "$it".lowercase()
            // A VoyageStatus passed in matches itself directly. Any other object is matched by its
            // string form.
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
