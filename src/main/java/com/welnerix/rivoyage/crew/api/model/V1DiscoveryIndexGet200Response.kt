/*
 * Discovery index response holding a generation time plus one entry per tour, mapped by Gson from
 * snake_case keys.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

data class V1DiscoveryIndexGet200Response(

    @SerializedName("generated_at") val generatedAt: OffsetDateTime,

    @SerializedName("tours") val tours: kotlin.collections.List<V1DiscoveryIndexGet200ResponseToursInner>
)
