/*
 * Tests Verifier against QR strings built the way the test expects them. The payload is serialised
 * by Gson and signed with Ed25519, and the payload and signature are each base64url-encoded
 * without padding and joined by a dot. The verifier trusts key k1, revokes token "revoked",
 * expects voyage v1 and reads a clock fixed at 1 000. Each case changes one field of good, so each
 * result isolates one check.
 */
package com.welnerix.rivoyage.crew.verify

import com.google.gson.Gson
import java.security.SecureRandom
import java.util.Base64
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import org.junit.Assert.assertEquals
import org.junit.Test

class VerifierTest {
    private val key = Ed25519PrivateKeyParameters(SecureRandom())
    private val other = Ed25519PrivateKeyParameters(SecureRandom())
    private val url = Base64.getUrlEncoder().withoutPadding()
    private val verifier = Verifier(
        mapOf("k1" to Base64.getEncoder().encodeToString(key.generatePublicKey().encoded)),
        setOf("revoked"),
        "v1",
    ) { 1_000L }

    /**
     * Signs the exact JSON bytes that are encoded, so any change to the payload after signing
     * breaks the signature.
     */
    private fun qr(payload: QrPayload, signWith: Ed25519PrivateKeyParameters = key): String {
        val bytes = Gson().toJson(payload).toByteArray()
        val signer = Ed25519Signer().apply { init(true, signWith); update(bytes, 0, bytes.size) }
        return url.encodeToString(bytes) + "." + url.encodeToString(signer.generateSignature())
    }

    private val good = QrPayload("g1", "v1", "t1", 1_000L, "k1")

    @Test
    fun eachCheckHasItsResult() {
        assertEquals(VerifyResult.Valid(good), verifier.verify(qr(good)))
        assertEquals(VerifyResult.BadFormat, verifier.verify("no-dot"))
        assertEquals(VerifyResult.BadFormat, verifier.verify("@@@.@@@"))
        // A payload that decodes to "{}" with a too-short signature is still BadFormat, not
        // BadSignature.
        assertEquals(VerifyResult.BadFormat, verifier.verify(url.encodeToString("{}".toByteArray()) + ".AA"))
        assertEquals(VerifyResult.UnknownKey, verifier.verify(qr(good.copy(kid = "k2"))))
        assertEquals(VerifyResult.BadSignature, verifier.verify(qr(good, signWith = other)))
        // exp 999 against the clock of 1 000 is expired, while good's exp of 1 000 passes, so a
        // code is still valid at its exact expiry.
        assertEquals(VerifyResult.Expired, verifier.verify(qr(good.copy(exp = 999L))))
        assertEquals(VerifyResult.Revoked, verifier.verify(qr(good.copy(token = "revoked"))))
        assertEquals(VerifyResult.WrongVoyage, verifier.verify(qr(good.copy(voyageId = "v2"))))
    }
}
