/*
 * Staff role enum whose value is the lowercase wire string, used by both Gson's SerializedName
 * mapping and the companion's encode and decode helpers.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

enum class StaffRole(val value: String) {
    @SerializedName("steward") steward("steward"),
    @SerializedName("captain") captain("captain"),
    @SerializedName("admin") admin("admin");

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? = if (data is StaffRole) "$data" else null

        /** Matches either the enum itself or its value, ignoring case. */
        fun decode(data: Any?): StaffRole? = data?.let {
            // Non-enum input is turned into a string first, so "CAPTAIN" becomes "captain" and
            // matches captain; input that matches no role yields null.
            val normalizedData = "$it".lowercase()
            values().firstOrNull { role ->
                it == role || normalizedData == "$role".lowercase()
            }
        }
    }
}
