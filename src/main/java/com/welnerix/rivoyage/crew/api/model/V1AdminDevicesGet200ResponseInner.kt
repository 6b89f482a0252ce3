/*
 * Holds one JSON record of a device used by an account: app, device, OS and version strings, a
 * request count, and first and last seen timestamps. Gson reads each JSON key from the annotation
 * on the property's backing field.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.util.UUID

data class V1AdminDevicesGet200ResponseInner(

    @field:SerializedName("account_kind")
    val accountKind: AccountKind,

    @field:SerializedName("account_id")
    val accountId: UUID,

    @field:SerializedName("email")
    val email: String,

    @field:SerializedName("app")
    val app: String,

    @field:SerializedName("device")
    val device: String,

    @field:SerializedName("os")
    val os: String,

    @field:SerializedName("version")
    val version: String,

    @field:SerializedName("requests")
    val requests: Long,

    @field:SerializedName("first_seen")
    val firstSeen: OffsetDateTime,

    @field:SerializedName("last_seen")
    val lastSeen: OffsetDateTime
) {

    /**
     * Values: passenger,staff
     */
    enum class AccountKind(val value: kotlin.String) {

        /**
         * Gson matches the JSON strings to these constants through the annotations, and value
         * holds the same text.
         */
        @SerializedName(value = "passenger")
        passenger("passenger"),

        @SerializedName(value = "staff")
        staff("staff");
    }

}
