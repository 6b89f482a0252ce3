package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * A signed revocation list for a voyage.
 *
 * @property voyageId UUID of the voyage.
 * @property version Revocation list version.
 * @property kid Key ID of the signing key.
 * @property signature Signature of the list.
 * @property revokedTokens List of revoked tokens.
 * @property unchanged Hint that this version is unchanged from the prior one.
 */
data class RevocationList(
    @SerializedName("voyage_id") val voyageId: UUID,
    @SerializedName("version") val version: Int,
    @SerializedName("kid") val kid: String,
    @SerializedName("signature") val signature: String? = null,
    @SerializedName("revoked_tokens") val revokedTokens: List<String>? = null,
    @SerializedName("unchanged") val unchanged: Boolean? = null,
)
