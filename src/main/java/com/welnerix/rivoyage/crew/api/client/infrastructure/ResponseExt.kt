package com.welnerix.rivoyage.crew.api.client.infrastructure

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Response

/**
 * Parses the error body of this response into [T], or returns null when there is no error body.
 */
@Suppress("unused")
inline fun <reified T : Any?> Response<*>.getErrorResponse(serializerBuilder: GsonBuilder = Serializer.gsonBuilder): T? {
    // A new Gson is built from the builder on each call, so adapters added to the builder before
    // the call are picked up.
    val gson: Gson = serializerBuilder.create()
    // This reads and consumes the error body stream. T::class.java drops type arguments, so a
    // generic T such as a List parses loosely.
    return errorBody()?.charStream()?.let { gson.fromJson<T>(it, T::class.java) }
}
