package com.welnerix.rivoyage.crew.data

import android.os.Build

import retrofit2.Response

/** Unwraps a Retrofit response body, throwing [ApiException] on non-2xx or an empty body. */
fun <T : Any> Response<T>.bodyOrThrow(): T {
    // Non-2xx statuses throw before the body is read.
    if (!isSuccessful) throw ApiException(code())
    // A 2xx with no body also throws, carrying the success code, e.g. ApiException(204).
    return body() ?: throw ApiException(code())
}

/** Client identification: app/version plus Android release and device. */
fun clientHeader(app: String, version: String): String =
    "$app/$version (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
