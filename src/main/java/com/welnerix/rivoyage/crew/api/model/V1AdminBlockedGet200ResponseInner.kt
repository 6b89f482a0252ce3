/*
 * Gson model for one entry of an admin list of blocked IP addresses, giving the address, the
 * reason it is blocked, a free-text detail, the blocking window from since to until and a repeat
 * count.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

data class V1AdminBlockedGet200ResponseInner(
    @SerializedName(value = "ip") val ip: String,
    @SerializedName(value = "reason") val reason: Reason,
    @SerializedName(value = "detail") val detail: String,
    @SerializedName(value = "since") val since: OffsetDateTime,
    @SerializedName(value = "until") val until: OffsetDateTime,
    @SerializedName(value = "repeats") val repeats: Int,
) {
    enum class Reason(val value: String) {
        @SerializedName(value = "secret_probe") secret_probe("secret_probe"),
        @SerializedName(value = "injection") injection("injection"),
        @SerializedName(value = "scanner") scanner("scanner"),
        @SerializedName(value = "probe") probe("probe"),
        @SerializedName(value = "not_found") not_found("not_found"),
        @SerializedName(value = "auth_failure") auth_failure("auth_failure"),
    }
}
