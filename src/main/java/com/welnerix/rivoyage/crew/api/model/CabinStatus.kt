/*
 * Lists cabin states with their wire strings, which Gson and the companion's encode and decode
 * helpers both use.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * CabinStatus Enum
 */
enum class CabinStatus(val value: String) {

    @SerializedName("ACTIVE")
    ACTIVE("ACTIVE"),

    @SerializedName("OUT_OF_SERVICE")
    OUT_OF_SERVICE("OUT_OF_SERVICE"),

    @SerializedName("DECOMMISSIONED")
    DECOMMISSIONED("DECOMMISSIONED");

    override fun toString(): String = value

    companion object {
        /**
         * Any input that is not a CabinStatus encodes to null, even a matching String.
         */
        fun encode(data: Any?): String? = if (data is CabinStatus) "$data" else null
        fun decode(data: Any?): CabinStatus?  {
            if (data != null) {
                val property = data.toString().lowercase()
                CabinStatus.values().forEach { value ->
                    if (data == value) { return value }
                    // The match ignores case, so "active" decodes to ACTIVE, while unmatched or
                    // null input returns null.
                    if (property == value.toString().lowercase()) { return value }
                }
            }
            return null
        }
    }
}
