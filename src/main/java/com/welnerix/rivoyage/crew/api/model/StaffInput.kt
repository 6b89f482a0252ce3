/*
 * Request body for creating a staff account, mapped to snake_case JSON keys through Gson
 * SerializedName annotations.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Email and password are required here; the ship and voyage lists default to null and isActive to
 * true.
 */
data class StaffInput(
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("role") val role: StaffRole,
    @SerializedName("password") val password: String,
    @SerializedName("ship_ids") val shipIds: List<UUID>? = null,
    @SerializedName("voyage_ids") val voyageIds: List<UUID>? = null,
    @SerializedName("is_active") val isActive: Boolean? = true,
)
