package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * START / STOP / END.
 *
 * Values: START, END, STOP
 */
@Suppress("EnumEntryName", "UNUSED_PARAMETER")
enum class WaypointType(val value: kotlin.String) {

    @SerializedName("START") START("START"),
    @SerializedName("END") END("END"),
    @SerializedName("STOP") STOP("STOP");

    /**
     * Override [toString()] to avoid using the enum variable name as the value, and instead use
     * the actual value defined in the API spec file.
     *
     * This solves a problem when the variable name and its value are different, and ensures that
     * the client sends the correct enum values to the server always.
     */
    override fun toString(): String = value

    /**
     * decode accepts an existing WaypointType or any value whose text matches ignoring case. For
     * example "stop" gives STOP; unknown text or null gives null.
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is WaypointType) "$data" else null

        /**
         * Returns a valid [WaypointType] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): WaypointType? = data?.let {
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
