package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Input data for a route.
 */
data class RouteInput(
    @SerializedName("name") val name: String,
    @SerializedName("waterways") val waterways: List<String>,
    @SerializedName("operator_id") val operatorId: UUID,
    @SerializedName("name_i18n") val nameI18n: Map<String, String>? = null,
    @SerializedName("description_md") val descriptionMd: Map<String, String>? = null,
    @SerializedName("what_to_bring_required_md") val whatToBringRequiredMd: Map<String, String>? = null,
    @SerializedName("what_to_bring_recommended_md") val whatToBringRecommendedMd: Map<String, String>? = null,
    @SerializedName("previous_version_id") val previousVersionId: UUID? = null,
)
