/*
 * Describes a flag raised against one guest on a voyage, with a reason, a status, free notes and
 * raise and resolve times, read and written by Gson under snake_case keys.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.util.UUID

data class RedFlag (
    @SerializedName("id")
    val id: UUID? = null,
    @SerializedName("voyage_id")
    val voyageId: UUID? = null,
    @SerializedName("guest_id")
    val guestId: UUID? = null,
    @SerializedName("waypoint_id")
    val waypointId: UUID? = null,
    @SerializedName("reason")
    val reason: Reason? = null,
    @SerializedName("status")
    val status: Status? = null,
    @SerializedName("notes")
    val notes: String? = null,
    @SerializedName("raised_at")
    val raisedAt: OffsetDateTime? = null,
    @SerializedName("resolved_at")
    val resolvedAt: OffsetDateTime? = null
) {
    /**
     * Gson matches the JSON string to a constant by its SerializedName; value repeats that string
     * for code that needs the wire form.
     */
    enum class Reason(val value: kotlin.String) {

        @SerializedName("OVERDUE") OVERDUE("OVERDUE"),
        @SerializedName("NO_SHOW") NO_SHOW("NO_SHOW"),
        @SerializedName("MISSING") MISSING("MISSING");
    }

    /**
     * Status is kept apart from resolvedAt, so nothing here ties RESOLVED to a non-null
     * resolvedAt.
     */
    enum class Status(val value: kotlin.String) {

        @SerializedName("OPEN") OPEN("OPEN"),
        @SerializedName("RESOLVED") RESOLVED("RESOLVED"),
        @SerializedName("ESCALATED") ESCALATED("ESCALATED");
    }

}
