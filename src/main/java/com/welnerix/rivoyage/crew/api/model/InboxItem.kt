package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.util.UUID

/**
 * One inbox item.
 *
 * @param id Id of the item
 * @param eventId Id of the source event
 * @param eventType The kind of event
 * @param voyageId The voyage the event belongs to
 * @param channel Delivery channel
 * @param emittedAt When the event was emitted
 */
data class InboxItem (

    @SerializedName("id")
    val id: UUID,

    @SerializedName("event_id")
    val eventId: UUID,

    /* The kind of event */
    @SerializedName("event_type")
    val eventType: kotlin.String,

    /* The voyage the event belongs to */
    @SerializedName("voyage_id")
    val voyageId: UUID,

    @SerializedName("channel")
    val channel: Channel,

    /* When the event was emitted */
    @SerializedName("emitted_at")
    val emittedAt: java.time.OffsetDateTime
) {

    /**
     * Values: push,sms,email
     */
    
    enum class Channel(val value: kotlin.String) {
                /**
                 * Gson reads and writes these constants by their SerializedName strings, not by
                 * the constant names, so renaming a constant keeps the wire format.
                 */
                @SerializedName(value = "push")
        push("push"),
                @SerializedName(value = "sms")
        sms("sms"),
                /**
                 * value repeats the same wire string for use outside Gson.
                 */
                @SerializedName(value = "email")
        email("email");    }
}
