package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * Values: ACTIVE,LAID_UP,DECOMMISSIONED
 */

enum class ShipStatus(val value: kotlin.String) {
    /**
     * Gson reads and writes the annotation name rather than value, so keep the two identical.
     */
    @SerializedName(value = "ACTIVE") ACTIVE("ACTIVE"),
    @SerializedName(value = "LAID_UP") LAID_UP("LAID_UP"),
    @SerializedName(value = "DECOMMISSIONED") DECOMMISSIONED("DECOMMISSIONED");

    override fun toString(): kotlin.String = value

    companion object {
        /**
        * Converts the provided [data] to a [String] on success, null otherwise.
        */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ShipStatus) "$data" else null

        /**
        * Returns a valid [ShipStatus] for [data], null otherwise.
        */
        fun decode(data: kotlin.Any?): ShipStatus? = data?.let {
          // Matching ignores case, so "laid_up" decodes to LAID_UP, while null or unknown input
          // gives null.
          val normalizedData = "$it".lowercase()
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
