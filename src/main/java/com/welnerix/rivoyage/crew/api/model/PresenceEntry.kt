/*
 * Gson-mapped presence record for one guest. It links guest and booking UUIDs to a state, a
 * display name, a last timestamp and flags. Every property is nullable and defaults to null, so an
 * object missing any key still maps.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.util.UUID

data class PresenceEntry(

    @SerializedName("guest_id")
    val guestId: UUID? = null,

    @SerializedName("booking_id")
    val bookingId: UUID? = null,

    @SerializedName("display_name")
    val displayName: String? = null,

    @SerializedName("state")
    val state: State? = null,

    @SerializedName("exit_unconfirmed")
    val exitUnconfirmed: Boolean? = null,

    @SerializedName("segment")
    val segment: Segment? = null,

    @SerializedName("last_occurred_at")
    val lastOccurredAt: OffsetDateTime? = null,

    @SerializedName("on_excursion")
    val onExcursion: Boolean? = null,

) {
    /**
     * State of the guest.
     *
     * Values: NOT_BOARDED,ABOARD,ASHORE,MISSING,LEFT_BEHIND,DISEMBARKED
     */
    enum class State(val value: String) {
        @SerializedName("NOT_BOARDED") NOT_BOARDED("NOT_BOARDED"),
        @SerializedName("ABOARD") ABOARD("ABOARD"),
        @SerializedName("ASHORE") ASHORE("ASHORE"),
        @SerializedName("MISSING") MISSING("MISSING"),
        @SerializedName("LEFT_BEHIND") LEFT_BEHIND("LEFT_BEHIND"),
        @SerializedName("DISEMBARKED") DISEMBARKED("DISEMBARKED");
    }
}
