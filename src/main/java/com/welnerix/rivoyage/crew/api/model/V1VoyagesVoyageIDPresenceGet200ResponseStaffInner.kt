/*
 * One entry of the presence reply's staff list, pairing a staff ID with a free-form state string.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class V1VoyagesVoyageIDPresenceGet200ResponseStaffInner (
    @SerializedName("staff_id")
    val staffId: UUID? = null,
    @SerializedName("state")
    val state: String? = null,
)
