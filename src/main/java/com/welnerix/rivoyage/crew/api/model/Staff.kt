/*
 * Holds one staff member mapped by Gson from JSON keys such as is_active and ship_ids.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * shipIds and voyageIds default to null, so an absent list stays distinct from an empty one.
 */
data class Staff (

    @SerializedName("id")
    val id: UUID,

    @SerializedName("name")
    val name: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("role")
    val role: StaffRole,

    @SerializedName("is_active")
    val isActive: Boolean,

    @SerializedName("ship_ids")
    val shipIds: List<UUID>? = null,

    @SerializedName("voyage_ids")
    val voyageIds: List<UUID>? = null

)
