/*
 * Summary of one account's support conversation: its latest message, its total message count and
 * an optional email.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class SupportThread(
    @SerializedName("account_id") val accountId: UUID,
    @SerializedName("last_message") val lastMessage: SupportMessage,
    @SerializedName("message_count") val messageCount: Int,
    @SerializedName("email") val email: String? = null
)
