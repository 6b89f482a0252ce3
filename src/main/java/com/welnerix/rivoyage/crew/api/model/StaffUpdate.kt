/*
 * Request body for editing a staff account, with JSON keys taken from the Gson SerializedName
 * annotations.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * This type has no email field, and password is nullable, unlike StaffInput.
 */
data class StaffUpdate(
    @SerializedName("name") val name: String,
    @SerializedName("role") val role: StaffRole,
    @SerializedName("password") val password: String? = null,
    @SerializedName("ship_ids") val shipIds: List<UUID>? = null,
    @SerializedName("voyage_ids") val voyageIds: List<UUID>? = null,
    @SerializedName("is_active") val isActive: Boolean? = true
)
