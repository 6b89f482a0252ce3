/*
 * Mirrors Favourite without id and createdAt, keeping identical JSON keys; the date bounds and
 * geoPointId may be left out when constructing it in Kotlin.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.util.UUID

data class FavouriteInput(
    @SerializedName("route_id") val routeId: UUID,
    @SerializedName("ship_id") val shipId: UUID,
    @SerializedName("begin_from") val beginFrom: LocalDate? = null,
    @SerializedName("begin_to") val beginTo: LocalDate? = null,
    @SerializedName("geo_point_id") val geoPointId: UUID? = null,
)
