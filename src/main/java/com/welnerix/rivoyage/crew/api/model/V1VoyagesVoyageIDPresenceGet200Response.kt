/*
 * Carries a voyage presence reply decoded by Gson, holding counts alongside guest, staff and
 * anomaly lists under snake_case JSON keys.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Every field is nullable and defaults to null, so callers must handle any key missing from the
 * payload.
 */
data class V1VoyagesVoyageIDPresenceGet200Response (
    @SerializedName("voyage_id")
    val voyageId: UUID? = null,
    @SerializedName("aboard_count")
    val aboardCount: Int? = null,
    @SerializedName("staff_aboard")
    val staffAboard: Int? = null,
    @SerializedName("pob")
    val pob: Int? = null,
    @SerializedName("guests")
    val guests: List<PresenceEntry>? = null,
    @SerializedName("staff")
    val staff: List<V1VoyagesVoyageIDPresenceGet200ResponseStaffInner>? = null,
    @SerializedName("anomalies")
    val anomalies: List<Anomaly>? = null,
)
