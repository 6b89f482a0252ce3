/*
 * Gson-bound embarkation and disembarkation waypoint pair with their sequence numbers; all four
 * properties are declared non-null with no defaults.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class Segment (

    @SerializedName("embarkation_waypoint_id")
    val embarkationWaypointId: UUID,

    @SerializedName("disembarkation_waypoint_id")
    val disembarkationWaypointId: UUID,

    @SerializedName("embark_seq")
    val embarkSeq: Int,

    @SerializedName("disembark_seq")
    val disembarkSeq: Int

)
