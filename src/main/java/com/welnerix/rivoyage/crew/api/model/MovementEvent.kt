/*
 * Describes one guest movement record as exchanged in JSON through Gson: each snake_case key maps
 * to a nullable property, and the nested Type enum fixes which event kinds can be read or written.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so an absent JSON key stays null instead of failing; payload is
 * untyped, and under Gson's default settings numbers inside it arrive as Double.
 */
data class MovementEvent (

    @SerializedName("event_id")
    val eventId: kotlin.String? = null,

    @SerializedName("voyage_id")
    val voyageId: java.util.UUID? = null,

    @SerializedName("guest_id")
    val guestId: java.util.UUID? = null,

    @SerializedName("waypoint_id")
    val waypointId: java.util.UUID? = null,

    @SerializedName("type")
    val type: MovementEvent.Type? = null,

    @SerializedName("occurred_at")
    val occurredAt: java.time.OffsetDateTime? = null,

    @SerializedName("recorded_at")
    val recordedAt: java.time.OffsetDateTime? = null,

    @SerializedName("recorded_by")
    val recordedBy: java.util.UUID? = null,

    @SerializedName("idempotency_key")
    val idempotencyKey: kotlin.String? = null,

    @SerializedName("payload")
    val payload: kotlin.collections.Map<kotlin.String, kotlin.Any>? = null

) {

    /**
     * Values: CHECK_IN,GO_ASHORE,RETURN_ABOARD,MARK_MISSING,OVERRIDE,SAFETY_ACK,DEADLINE_SET,RED_FLAG,DEPARTURE_SIGNOFF
     */
    enum class Type(val value: kotlin.String) {

        /**
         * The annotation sets each constant's JSON text and value repeats it for callers; Gson
         * reads a string matching no constant as a null type.
         */
        @SerializedName("CHECK_IN")
        CHECK_IN("CHECK_IN"),

        @SerializedName("GO_ASHORE")
        GO_ASHORE("GO_ASHORE"),

        @SerializedName("RETURN_ABOARD")
        RETURN_ABOARD("RETURN_ABOARD"),

        @SerializedName("MARK_MISSING")
        MARK_MISSING("MARK_MISSING"),

        @SerializedName("OVERRIDE")
        OVERRIDE("OVERRIDE"),

        @SerializedName("SAFETY_ACK")
        SAFETY_ACK("SAFETY_ACK"),

        @SerializedName("DEADLINE_SET")
        DEADLINE_SET("DEADLINE_SET"),

        @SerializedName("RED_FLAG")
        RED_FLAG("RED_FLAG"),

        @SerializedName("DEPARTURE_SIGNOFF")
        DEPARTURE_SIGNOFF("DEPARTURE_SIGNOFF")
    }

}
