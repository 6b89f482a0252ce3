package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.V1DevicesPostRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The token goes into the path, and Retrofit percent-encodes it. POST is an upsert, so registering
 * the same token again is allowed.
 */
interface DevicesApi {
    /**
     * POST v1/devices
     *
     * Upserts the device token for the authenticated user.
     * Responses: 204
     *
     * @param v1DevicesPostRequest  
     * @return [Response]<[Unit]>
     */
    @POST("v1/devices")
    suspend fun v1DevicesPost(@Body v1DevicesPostRequest: V1DevicesPostRequest): Response<Unit>

    /**
     * DELETE v1/devices/{token}
     *
     * Removes the device token (logout / uninstall).
     * Responses: 204
     *
     * @param token  
     * @return [Response]<[Unit]>
     */
    @DELETE("v1/devices/{token}")
    suspend fun v1DevicesTokenDelete(@Path("token") token: String): Response<Unit>

}
