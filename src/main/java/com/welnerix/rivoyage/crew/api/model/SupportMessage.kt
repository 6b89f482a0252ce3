/*
 * One support-chat message with an ID, body, creation timestamp and an Author value that tells
 * whether a passenger or staff member wrote it.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.util.UUID

data class SupportMessage(
    @SerializedName("id") val id: UUID,
    @SerializedName("author") val author: Author,
    @SerializedName("body") val body: String,
    @SerializedName("created_at") val createdAt: OffsetDateTime
) {
    enum class Author(val value: String) {
        @SerializedName("PASSENGER") PASSENGER("PASSENGER"),
        @SerializedName("STAFF") STAFF("STAFF")
    }
}
