/*
 * Each verification step has one outcome; only Valid carries the parsed payload, and every other
 * case is a singleton rejection reason.
 */
package com.welnerix.rivoyage.crew.verify

sealed interface VerifyResult {
    data class Valid(val payload: QrPayload) : VerifyResult
    data object BadFormat : VerifyResult
    data object UnknownKey : VerifyResult
    data object BadSignature : VerifyResult
    data object Expired : VerifyResult
    data object Revoked : VerifyResult
    data object WrongVoyage : VerifyResult
}
