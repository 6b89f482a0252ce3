/*
 * Holds a verification bundle as a Gson-mapped data class: a voyage id, public keys keyed by
 * string, revoked token strings, a RevocationList, manifest entries and a generation time.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.util.UUID

@Suppress(
    "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_VARIABLE", "UNUSED_VALUE",
)
/**
 * Every property is nullable and defaults to null, so a bundle can be built from any subset, and
 * readers must null-check each one.
 */
data class VerificationBundle(

    @SerializedName("voyage_id")
    val voyageId: UUID? = null,

    @SerializedName("public_keys")
    val publicKeys: Map<String, String>? = null,

    @SerializedName("revoked_tokens")
    val revokedTokens: List<String>? = null,

    @SerializedName("revocations")
    val revocations: RevocationList? = null,

    @SerializedName("manifest")
    val manifest: List<VerificationBundleManifestInner>? = null,

    @SerializedName("generated_at")
    val generatedAt: OffsetDateTime? = null

)
