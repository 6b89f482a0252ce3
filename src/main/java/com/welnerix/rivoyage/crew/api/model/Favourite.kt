/*
 * Describes a favourite that pairs a route with a ship, with each SerializedName annotation
 * mapping a snake_case JSON key onto a camelCase property.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.UUID

/**
 * Unlike FavouriteInput, id and createdAt are required here.
 */
data class Favourite(
    @SerializedName("route_id") val routeId: UUID,
    @SerializedName("ship_id") val shipId: UUID,
    @SerializedName("id") val id: UUID,
    @SerializedName("created_at") val createdAt: OffsetDateTime,
    @SerializedName("begin_from") val beginFrom: LocalDate? = null,
    @SerializedName("begin_to") val beginTo: LocalDate? = null,
    @SerializedName("geo_point_id") val geoPointId: UUID? = null,
)
