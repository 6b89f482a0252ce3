/*
 * Holds one reconciliation snapshot for a voyage waypoint as Gson reads or writes it, mapping each
 * snake_case JSON key to a property through SerializedName. Head counts, capacity figures, guest
 * lists split by status and anomalies arrive together in this one object.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.util.UUID

/**
 * Every property is nullable and defaults to null, so a key missing from the payload leaves its
 * property null, and callers must null-check counts and lists; capacityExceeded is carried as
 * sent, not computed from the counts here.
 */
data class ReconciliationReport (
    @SerializedName("voyage_id")
    val voyageId: UUID? = null,
    @SerializedName("waypoint_id")
    val waypointId: UUID? = null,
    @SerializedName("all_aboard_utc")
    val allAboardUtc: OffsetDateTime? = null,
    @SerializedName("generated_at")
    val generatedAt: OffsetDateTime? = null,
    @SerializedName("aboard_count")
    val aboardCount: Int? = null,
    @SerializedName("staff_aboard")
    val staffAboard: Int? = null,
    @SerializedName("pob")
    val pob: Int? = null,
    @SerializedName("capacity_max")
    val capacityMax: Int? = null,
    @SerializedName("capacity_exceeded")
    val capacityExceeded: Boolean? = null,
    @SerializedName("aboard")
    val aboard: List<GuestStatus>? = null,
    @SerializedName("ashore")
    val ashore: List<GuestStatus>? = null,
    @SerializedName("missing")
    val missing: List<GuestStatus>? = null,
    @SerializedName("not_boarded")
    val notBoarded: List<GuestStatus>? = null,
    @SerializedName("not_yet_expected")
    val notYetExpected: List<GuestStatus>? = null,
    @SerializedName("segment_ended")
    val segmentEnded: List<GuestStatus>? = null,
    @SerializedName("anomalies")
    val anomalies: List<Anomaly>? = null
)
