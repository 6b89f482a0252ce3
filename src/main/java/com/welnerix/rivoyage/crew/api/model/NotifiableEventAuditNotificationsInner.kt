/*
 * Maps one notification entry of a notifiable event's audit to and from JSON with Gson, binding
 * snake_case keys to camelCase properties and limiting target kind, channel and status to fixed
 * string sets.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.util.UUID

/**
 * Every property is nullable and defaults to null, so a JSON object lacking a key leaves that
 * property null rather than failing.
 */
data class NotifiableEventAuditNotificationsInner(

    @SerializedName("id")
    val id: UUID? = null,

    @SerializedName("target_kind")
    val targetKind: TargetKind? = null,

    @SerializedName("target_id")
    val targetId: UUID? = null,

    @SerializedName("channel")
    val channel: Channel? = null,

    @SerializedName("address")
    val address: String? = null,

    @SerializedName("status")
    val status: Status? = null,

    @SerializedName("attempts")
    val attempts: Int? = null,

    @SerializedName("last_error")
    val lastError: String? = null,

    @SerializedName("sent_at")
    val sentAt: OffsetDateTime? = null,

    @SerializedName("next_attempt_at")
    val nextAttemptAt: OffsetDateTime? = null,
) {

    @Suppress("unused", "EnumEntryName", "ktlint:standard:enum-entry-name-case")
    enum class TargetKind(val value: String) {
        @SerializedName(value = "guest") guest("guest"),
        @SerializedName(value = "account") account("account"),
    }

    @Suppress("unused", "EnumEntryName", "ktlint:standard:enum-entry-name-case")
    enum class Channel(val value: String) {
        @SerializedName(value = "push") push("push"),
        @SerializedName(value = "sms") sms("sms"),
        @SerializedName(value = "email") email("email"),
    }

    /**
     * Unlike the other two enums, these wire strings are uppercase, so JSON must send exactly
     * QUEUED, SENT, FAILED or DEAD.
     */
    @Suppress("unused", "EnumEntryName", "ktlint:standard:enum-entry-name-case")
    enum class Status(val value: String) {
        @SerializedName(value = "QUEUED") QUEUED("QUEUED"),
        @SerializedName(value = "SENT") SENT("SENT"),
        @SerializedName(value = "FAILED") FAILED("FAILED"),
        @SerializedName(value = "DEAD") DEAD("DEAD"),
    }
}
