package com.welnerix.rivoyage.crew.api.gen

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 
 *
 * Accessor for [PublicApi].
 *
 */
public interface PublicApi {

    /**
     * 
     * 
     * Responses:
     *  - 204: Accepted and recorded (best-effort).
     *  - 400: Body too large or not JSON.
     *
     * @param body 
     */
    @POST("v1/client/crash")
    public suspend fun v1ClientCrashPost(@Body body: kotlin.String): Response<Unit>

}
