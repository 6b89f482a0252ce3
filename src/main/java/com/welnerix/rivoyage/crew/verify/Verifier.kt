/*
 * Checks a QR string offline and returns the first failing VerifyResult, in fixed order: format,
 * key lookup, Ed25519 signature, expiry, revocation, voyage. Keys are decoded once at
 * construction, and the injected nowEpochSeconds clock supplies the time for the expiry check.
 */
package com.welnerix.rivoyage.crew.verify

import com.google.gson.Gson
import java.util.Base64
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer

/**
 * Offline Ed25519 verifier for the QR format:
 *   base64url(payloadJson) + "." + base64url(signature)
 */
class Verifier(
    publicKeysB64: Map<String, String>,
    private val revokedTokens: Set<String>,
    private val voyageId: String,
    private val nowEpochSeconds: () -> Long,
) {
    private val gson = Gson()
    /**
     * Key strings use standard Base64, not URL-safe; any entry whose decoding or key construction
     * throws is dropped, so its kid later yields UnknownKey.
     */
    private val keys: Map<String, Ed25519PublicKeyParameters> =
        publicKeysB64.mapNotNull { (kid, b64) ->
            runCatching { kid to Ed25519PublicKeyParameters(Base64.getDecoder().decode(b64), 0) }
                .getOrNull()
        }.toMap()

    fun verify(qr: String): VerifyResult {
        // With limit 2, "a.b.c" splits into "a" and "b.c"; the stray dot then makes URL decoding
        // of the signature throw, giving BadFormat.
        val parts = qr.split(".", limit = 2)
        if (parts.size != 2) return VerifyResult.BadFormat
        val payloadBytes: ByteArray
        val sig: ByteArray
        try {
            payloadBytes = Base64.getUrlDecoder().decode(parts[0])
            sig = Base64.getUrlDecoder().decode(parts[1])
        } catch (e: IllegalArgumentException) {
            return VerifyResult.BadFormat
        }

        // Malformed JSON is caught and becomes BadFormat, as does a null result from fromJson.
        val payload = runCatching {
            gson.fromJson(String(payloadBytes, Charsets.UTF_8), QrPayload::class.java)
        }.getOrNull() ?: return VerifyResult.BadFormat

        // Gson may leave non-null fields as null, so check them explicitly
        if (payload.guestId.isNullOrEmpty() || payload.kid.isNullOrEmpty()) return VerifyResult.BadFormat

        val pub = keys[payload.kid] ?: return VerifyResult.UnknownKey

        // Signature is over the raw payload bytes
        val verifier = Ed25519Signer()
        verifier.init(false, pub)
        verifier.update(payloadBytes, 0, payloadBytes.size)
        if (!verifier.verifySignature(sig)) return VerifyResult.BadSignature

        val now = nowEpochSeconds()
        // The comparison is strict, so exp equal to now, such as both 1000, still passes.
        if (payload.exp < now) return VerifyResult.Expired
        if (payload.token in revokedTokens) return VerifyResult.Revoked
        if (payload.voyageId != voyageId) return VerifyResult.WrongVoyage
        return VerifyResult.Valid(payload)
    }
}
