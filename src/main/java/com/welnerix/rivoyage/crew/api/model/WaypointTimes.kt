package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

import java.time.OffsetDateTime

/**
 * Planned waypoint times in UTC plus optional actual arrival and departure.
 */
data class WaypointTimes(

    @field:SerializedName("planned_arrive_utc")
    val plannedArriveUtc: OffsetDateTime,

    @field:SerializedName("planned_depart_utc")
    val plannedDepartUtc: OffsetDateTime,

    @field:SerializedName("all_aboard_utc")
    val allAboardUtc: OffsetDateTime,

    @field:SerializedName("actual_arrive_utc")
    val actualArriveUtc: OffsetDateTime? = null,

    @field:SerializedName("actual_depart_utc")
    val actualDepartUtc: OffsetDateTime? = null

)
