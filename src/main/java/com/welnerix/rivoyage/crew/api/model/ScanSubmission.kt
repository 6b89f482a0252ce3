/*
 * Scan event serialized by Gson: the idempotency key, event type and occurrence time are required
 * constructor arguments, while guest, person kind, waypoint and the free-form payload map are
 * optional and default to null.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.util.UUID

data class ScanSubmission (

    @SerializedName("idempotency_key")
    val idempotencyKey: String,

    @SerializedName("type")
    val type: Type,

    @SerializedName("occurred_at")
    val occurredAt: OffsetDateTime,

    @SerializedName("guest_id")
    val guestId: UUID? = null,

    @SerializedName("person_kind")
    val personKind: PersonKind? = null,

    @SerializedName("waypoint_id")
    val waypointId: UUID? = null,

    @SerializedName("payload")
    val payload: kotlin.collections.Map<kotlin.String, kotlin.Any>? = null

) {

    /**
     * value repeats the wire name, so callers can get the JSON string without going through Gson.
     */
    enum class PersonKind (
        val value: kotlin.String
    ) {
        @SerializedName("GUEST")
        GUEST("GUEST"),
        @SerializedName("STAFF")
        STAFF("STAFF");
    }

    enum class Type (
        val value: kotlin.String
    ) {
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
        @SerializedName("DEPARTURE_SIGNOFF")
        DEPARTURE_SIGNOFF("DEPARTURE_SIGNOFF");
    }
}
