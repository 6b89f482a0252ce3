package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * Exterior opening/window style.
 *
 * Values: NONE,FIXED_WINDOW,FRENCH_BALCONY,OPEN_AIR_BALCONY,BALCONY
 */
enum class ExteriorOpeningType(val value: kotlin.String) {

    @SerializedName(value = "NONE") NONE("NONE"),
    @SerializedName(value = "FIXED_WINDOW") FIXED_WINDOW("FIXED_WINDOW"),
    @SerializedName(value = "FRENCH_BALCONY") FRENCH_BALCONY("FRENCH_BALCONY"),
    @SerializedName(value = "OPEN_AIR_BALCONY") OPEN_AIR_BALCONY("OPEN_AIR_BALCONY"),
    @SerializedName(value = "BALCONY") BALCONY("BALCONY");

    /**
     * Override [toString()] to return the [value] instead of the enum variable name.
     */
    override fun toString(): kotlin.String = value

    /**
     * encode relies on toString returning value, so BALCONY encodes as "BALCONY"; any other type
     * encodes to null.
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ExteriorOpeningType) "$data" else null

        /**
         * Returns a valid [ExteriorOpeningType] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): ExteriorOpeningType? = data?.let {
          // Matching ignores case, so "balcony" decodes to BALCONY; input matching no constant
          // yields null.
          val normalizedData = "$it".lowercase()
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
