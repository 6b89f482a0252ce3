/*
 * Waypoint sign-off request body: a required idempotency key and optional notes, null by default.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class V1VoyagesVoyageIDWaypointsWaypointIDSignoffPostRequest (
    @SerializedName("idempotency_key")
    val idempotencyKey: String,
    @SerializedName("notes")
    val notes: String? = null,
)
