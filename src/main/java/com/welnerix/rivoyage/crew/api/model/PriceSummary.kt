/*
 * Gson-mapped price: an amount in cents held as a Long, a currency string, a per-person or
 * per-cabin basis, and an exact, from or approximate type.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class PriceSummary(

    @SerializedName("amount_cents")
    val amountCents: Long,

    @SerializedName("currency")
    val currency: String,

    @SerializedName("basis")
    val basis: Basis,

    @SerializedName("type")
    val type: Type,

) {
    /**
     * Whether the price is per person or per cabin.
     *
     * Values: PERSON,CABIN
     */
    enum class Basis(val value: String) {
        /**
         * The wire strings are PER_PERSON and PER_CABIN, unlike the constant names, so value, not
         * name(), gives the JSON text.
         */
        @SerializedName("PER_PERSON") PERSON("PER_PERSON"),
        @SerializedName("PER_CABIN") CABIN("PER_CABIN");
    }

    /**
     * Price type.
     *
     * Values: EXACT,FROM,APPROXIMATE
     */
    enum class Type(val value: String) {
        @SerializedName("EXACT") EXACT("EXACT"),
        @SerializedName("FROM") FROM("FROM"),
        @SerializedName("APPROXIMATE") APPROXIMATE("APPROXIMATE");
    }
}
