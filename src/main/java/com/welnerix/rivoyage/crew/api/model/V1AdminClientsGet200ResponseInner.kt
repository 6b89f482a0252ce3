/*
 * Gson model for one row of an admin client listing: a day, an app with its version, OS and
 * device, a request count held as a Long, and first and last seen timestamps.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.OffsetDateTime

data class V1AdminClientsGet200ResponseInner(
    @SerializedName(value = "day") val day: LocalDate,
    @SerializedName(value = "app") val app: String,
    @SerializedName(value = "version") val version: String,
    @SerializedName(value = "os") val os: String,
    @SerializedName(value = "device") val device: String,
    @SerializedName(value = "requests") val requests: Long,
    @SerializedName(value = "first_seen") val firstSeen: OffsetDateTime,
    @SerializedName(value = "last_seen") val lastSeen: OffsetDateTime,
)
