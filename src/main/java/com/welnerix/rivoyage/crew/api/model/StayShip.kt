/*
 * Ship name plus an optional Wi-Fi network name and password, read by Gson from snake_case keys.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class StayShip(
    @SerializedName("name") val name: String,
    @SerializedName("wifi_ssid") val wifiSsid: String? = null,
    @SerializedName("wifi_password") val wifiPassword: String? = null
)
