/*
 * Holds a JSON reply carrying a token, account UUID, email and role; every field is nullable and
 * defaults to null, so callers must check each one.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class V1AuthVerifyPost200Response(

    @field:SerializedName("token")
    val token: kotlin.String? = null,

    @field:SerializedName("account_id")
    val accountId: UUID? = null,

    @field:SerializedName("email")
    val email: kotlin.String? = null,

    @field:SerializedName("role")
    val role: kotlin.String? = null
)
