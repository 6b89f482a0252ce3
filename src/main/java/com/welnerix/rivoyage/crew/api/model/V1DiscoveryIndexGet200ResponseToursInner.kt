/*
 * One discovery index entry that identifies a route by UUID, with its last update time and a hash
 * string.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.util.UUID

data class V1DiscoveryIndexGet200ResponseToursInner(

    @SerializedName("route_id") val routeId: UUID,

    @SerializedName("updated_at") val updatedAt: OffsetDateTime,

    @SerializedName("hash") val hash: kotlin.String
)
