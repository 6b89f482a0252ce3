/*
 * Gson-mapped pairing of one profile's id and names with its trip summaries; every field is
 * nullable, so absent keys stay null.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class LinkSuggestion(
    @SerializedName("profile_id") val profileId: UUID? = null,
    @SerializedName("given_name") val givenName: String? = null,
    @SerializedName("family_name") val familyName: String? = null,
    @SerializedName("trips") val trips: List<TripSummary>? = null,
)
