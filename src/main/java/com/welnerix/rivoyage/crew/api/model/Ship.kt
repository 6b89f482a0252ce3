/*
 * Holds one ship as read from or written to JSON. Gson maps each snake_case key given in
 * @SerializedName, such as certificated_max_passengers, onto the matching camelCase property.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * The first six properties must be passed to the constructor. description, a String-to-String map,
 * and the two Wi-Fi fields default to null when omitted.
 */
data class Ship (

    @SerializedName("operator_id")
    val operatorId: UUID,

    @SerializedName("name")
    val name: String,

    @SerializedName("certificated_max_passengers")
    val certificatedMaxPassengers: Int,

    @SerializedName("status")
    val status: ShipStatus,

    @SerializedName("features")
    val features: List<Feature>,

    @SerializedName("id")
    val id: UUID,

    @SerializedName("description")
    val description: Map<String, kotlin.String>? = null,

    @SerializedName("wifi_ssid")
    val wifiSsid: String? = null,

    @SerializedName("wifi_password")
    val wifiPassword: String? = null

)
