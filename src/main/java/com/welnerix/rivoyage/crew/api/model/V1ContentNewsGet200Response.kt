package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

/**
 * 200 response from GET /v1/content/news.
 */
data class V1ContentNewsGet200Response(

    @SerializedName("refreshed_at") val refreshedAt: OffsetDateTime,

    @SerializedName("items") val items: kotlin.collections.List<V1ContentNewsGet200ResponseItemsInner>
)
