package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Status of one guest.
 *
 * @param guestId Id of the guest
 * @param displayName Guest's display name
 * @param state Guest state
 * @param overdue Whether the guest is overdue
 * @param onExcursion Whether the guest is on an excursion
 * @param exitUnconfirmed Whether the guest's exit is unconfirmed
 */
data class GuestStatus(

    @SerializedName("guest_id")
    val guestId: java.util.UUID? = null,

    @SerializedName("display_name")
    val displayName: String? = null,

    @SerializedName("state")
    val state: String? = null,

    @SerializedName("overdue")
    val overdue: Boolean? = null,

    @SerializedName("on_excursion")
    val onExcursion: Boolean? = null,

    @SerializedName("exit_unconfirmed")
    val exitUnconfirmed: Boolean? = null
) {
}
