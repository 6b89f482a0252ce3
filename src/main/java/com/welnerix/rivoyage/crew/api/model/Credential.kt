/*
 * Represents a credential tied to one guest and one voyage, typed by Kind and tracked by Status,
 * with an expiry time and an optional qr string. Gson maps each enum constant through its
 * SerializedName, so the JSON values match each constant's value property exactly.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.util.UUID

/**
 * Credential
 */
data class Credential (

    @SerializedName("id") val id: UUID,

    @SerializedName("guest_id") val guestId: UUID,

    @SerializedName("voyage_id") val voyageId: UUID,

    @SerializedName("kind") val kind: Credential.Kind,

    @SerializedName("kid") val kid: String,

    @SerializedName("status") val status: Credential.Status,

    @SerializedName("expires_at") val expiresAt: OffsetDateTime,

    @SerializedName("qr") val qr: String? = null

) {

    /**
     * Values: app,printed
     */
    enum class Kind (val value: kotlin.String) {
        /**
         * The constant names are lowercase so that they mirror their JSON values.
         */
        @SerializedName("app") app("app"),
        @SerializedName("printed") printed("printed");
    }
    /**
     * Values: ACTIVE,REVOKED,EXPIRED
     */
    enum class Status (val value: kotlin.String) {
        @SerializedName("ACTIVE") ACTIVE("ACTIVE"),
        @SerializedName("REVOKED") REVOKED("REVOKED"),
        @SerializedName("EXPIRED") EXPIRED("EXPIRED");
    }

}
