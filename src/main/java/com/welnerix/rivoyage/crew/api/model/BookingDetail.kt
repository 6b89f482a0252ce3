package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/** Booking detail joined with guests + cabin assignments. */
data class BookingDetail(
    @SerializedName("id") val id: UUID,
    @SerializedName("voyage_id") val voyageId: UUID,
    @SerializedName("source_id") val sourceId: UUID,
    @SerializedName("record_locator") val recordLocator: String,
    @SerializedName("status") val status: BookingStatus,
    @SerializedName("guests") val guests: List<Guest>,
    @SerializedName("cabin_assignments") val cabinAssignments: List<AssignmentDetail>,
    @SerializedName("fare_description") val fareDescription: String? = null,
    @SerializedName("claimed_by_account_id") val claimedByAccountId: UUID? = null,
    @SerializedName("embarkation_waypoint_id") val embarkationWaypointId: UUID? = null,
    @SerializedName("disembarkation_waypoint_id") val disembarkationWaypointId: UUID? = null,
    @SerializedName("ship") val ship: StayShip? = null,
    @SerializedName("segment") val segment: Segment? = null,
    @SerializedName("requires_travel_documents") val requiresTravelDocuments: Boolean? = null,
)
