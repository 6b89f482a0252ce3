/*
 * Records a notifiable event for audit, with its kind, the subject it concerns, when it was
 * emitted, an untyped payload and the notification entries tied to it, all read from or written to
 * JSON by Gson.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable with null defaults, so partial JSON still builds an object; an
 * absent notifications key yields null rather than an empty list, so callers must handle both.
 */
data class NotifiableEventAudit (

    @SerializedName("id")
    val id: java.util.UUID? = null,

    @SerializedName("type")
    val type: NotifiableEventAudit.Type? = null,

    @SerializedName("subject_ref")
    val subjectRef: java.util.UUID? = null,

    @SerializedName("emitted_at")
    val emittedAt: java.time.OffsetDateTime? = null,

    @SerializedName("payload")
    val payload: kotlin.collections.Map<kotlin.String, kotlin.Any>? = null,

    @SerializedName("notifications")
    val notifications: kotlin.collections.List<NotifiableEventAuditNotificationsInner>? = null

) {

    /**
     * Values: BOOKING_CONFIRMED,BOARDING_OPEN,SAFETY_ACK_REQUIRED,ARRIVAL_SOON,ALL_ABOARD_SOON,RETURN_DUE,RETURN_OVERDUE,SCHEDULE_CHANGE,DEPARTURE_DELAYED,VOYAGE_CANCELLED,DEPARTURE
     */
    enum class Type(val value: kotlin.String) {

        /**
         * Gson takes each constant's JSON string from its annotation alone, while value holds a
         * copy, so the two must stay equal when a kind is added.
         */
        @SerializedName("BOOKING_CONFIRMED")
        BOOKING_CONFIRMED("BOOKING_CONFIRMED"),

        @SerializedName("BOARDING_OPEN")
        BOARDING_OPEN("BOARDING_OPEN"),

        @SerializedName("SAFETY_ACK_REQUIRED")
        SAFETY_ACK_REQUIRED("SAFETY_ACK_REQUIRED"),

        @SerializedName("ARRIVAL_SOON")
        ARRIVAL_SOON("ARRIVAL_SOON"),

        @SerializedName("ALL_ABOARD_SOON")
        ALL_ABOARD_SOON("ALL_ABOARD_SOON"),

        @SerializedName("RETURN_DUE")
        RETURN_DUE("RETURN_DUE"),

        @SerializedName("RETURN_OVERDUE")
        RETURN_OVERDUE("RETURN_OVERDUE"),

        @SerializedName("SCHEDULE_CHANGE")
        SCHEDULE_CHANGE("SCHEDULE_CHANGE"),

        @SerializedName("DEPARTURE_DELAYED")
        DEPARTURE_DELAYED("DEPARTURE_DELAYED"),

        @SerializedName("VOYAGE_CANCELLED")
        VOYAGE_CANCELLED("VOYAGE_CANCELLED"),

        @SerializedName("DEPARTURE")
        DEPARTURE("DEPARTURE")
    }

}
