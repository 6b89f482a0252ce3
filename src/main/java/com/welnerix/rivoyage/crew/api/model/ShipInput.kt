/*
 * Holds ship fields under the same JSON keys as Ship, but has no id, and status and features are
 * nullable here.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Only operatorId, name and certificatedMaxPassengers are required. The other five properties
 * default to null when the constructor is called without them.
 */
data class ShipInput (

    @SerializedName("operator_id")
    val operatorId: UUID,

    @SerializedName("name")
    val name: String,

    @SerializedName("certificated_max_passengers")
    val certificatedMaxPassengers: Int,

    @SerializedName("description")
    val description: Map<String, kotlin.String>? = null,

    @SerializedName("wifi_ssid")
    val wifiSsid: String? = null,

    @SerializedName("wifi_password")
    val wifiPassword: String? = null,

    @SerializedName("status")
    val status: ShipStatus? = null,

    @SerializedName("features")
    val features: List<Feature>? = null

)
