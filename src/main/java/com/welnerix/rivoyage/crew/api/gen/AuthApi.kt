package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.V1AuthMagicPostRequest
import com.welnerix.rivoyage.crew.api.model.V1AuthOtpPostRequest
import com.welnerix.rivoyage.crew.api.model.V1AuthStaffLoginPostRequest
import com.welnerix.rivoyage.crew.api.model.V1AuthVerifyPost200Response
import com.welnerix.rivoyage.crew.api.model.V1AuthVerifyPostRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Magic exchange, staff login and verify all decode into V1AuthVerifyPost200Response, so fields
 * that only one flow fills may be null for the others. OTP answers 204 whether or not the address
 * is registered, so success says nothing about the account. Move to code entry regardless. A 401
 * or 422 body is read through errorBody(), for example with getErrorResponse.
 */
interface AuthApi {
    /**
     * POST v1/auth/magic
     *
     * Exchanges a magic token for a JWT. Stateless HMAC verification — no DB lookup. Responses: 200, 401
     *
     * @param v1AuthMagicPostRequest  
     * @return [Response]<[V1AuthVerifyPost200Response]>
     */
    @POST("v1/auth/magic")
    suspend fun v1AuthMagicPost(@Body v1AuthMagicPostRequest: V1AuthMagicPostRequest): Response<V1AuthVerifyPost200Response>

    /**
     * POST v1/auth/otp
     *
     * Sends a one-time code to the given email. Always returns 204 to avoid leaking
     * whether an address is registered. The client transitions to the code-entry state
     * unconditionally; if the address is unknown no email or push is sent.
     *
     * Responses: 204, 422
     *
     * @param v1AuthOtpPostRequest  
     * @return [Response]<[Unit]>
     */
    @POST("v1/auth/otp")
    suspend fun v1AuthOtpPost(@Body v1AuthOtpPostRequest: V1AuthOtpPostRequest): Response<Unit>

    /**
     * POST v1/auth/staff/login
     *
     * Authenticates a staff member with email and password. On success returns a JWT and the staff role. Responses: 200, 401
     *
     * @param v1AuthStaffLoginPostRequest  
     * @return [Response]<[V1AuthVerifyPost200Response]>
     */
    @POST("v1/auth/staff/login")
    suspend fun v1AuthStaffLoginPost(@Body v1AuthStaffLoginPostRequest: V1AuthStaffLoginPostRequest): Response<V1AuthVerifyPost200Response>

    /**
     * POST v1/auth/verify
     *
     * Validates a magic token. On valid + `is_first_login` returns the bound `booking_id`; on valid + subsequent login returns the user\\'s bookings. Responses: 200, 401
     *
     * @param v1AuthVerifyPostRequest  
     * @return [Response]<[V1AuthVerifyPost200Response]>
     */
    @POST("v1/auth/verify")
    suspend fun v1AuthVerifyPost(@Body v1AuthVerifyPostRequest: V1AuthVerifyPostRequest): Response<V1AuthVerifyPost200Response>

}
