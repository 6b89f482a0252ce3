/*
 * Booking states whose Gson name, value and toString all equal the constant name; the companion
 * converts to and from that string.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/** Booking lifecycle status. */
enum class BookingStatus(val value: String) {
    @SerializedName("CONFIRMED") CONFIRMED("CONFIRMED"),
    @SerializedName("CLAIMED") CLAIMED("CLAIMED"),
    @SerializedName("CHECKED_IN") CHECKED_IN("CHECKED_IN"),
    @SerializedName("COMPLETED") COMPLETED("COMPLETED"),
    @SerializedName("CANCELLED") CANCELLED("CANCELLED"),
    @SerializedName("NO_SHOW") NO_SHOW("NO_SHOW"),
    @SerializedName("EXPIRED") EXPIRED("EXPIRED");

    companion object {
        /**
         * Only a BookingStatus gives a string; any other input, even plain text, gives null.
         */
        fun encode(data: Any?): String? = if (data is BookingStatus) "$data" else null

        // Matches the enum itself or its name, ignoring case.
        fun decode(data: Any?): BookingStatus? {
            if (data == null) return null
            val string = data.toString().lowercase()
            // For example "checked_in" or "Checked_In" both yield CHECKED_IN; unknown text yields
            // null.
            return BookingStatus.values().firstOrNull { data == it || string == it.toString().lowercase() }
        }
    }

    override fun toString(): String {
        return value
    }
}
