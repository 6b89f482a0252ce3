package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.Staff
import com.welnerix.rivoyage.crew.api.model.StaffInput
import com.welnerix.rivoyage.crew.api.model.StaffUpdate
import com.welnerix.rivoyage.crew.api.model.V1AdminBlockedGet200ResponseInner
import com.welnerix.rivoyage.crew.api.model.V1AdminClientsGet200ResponseInner
import com.welnerix.rivoyage.crew.api.model.V1AdminDevicesGet200ResponseInner
import com.welnerix.rivoyage.crew.api.model.V1AdminMailSamplesPost200Response
import com.welnerix.rivoyage.crew.api.model.V1AdminMailSamplesPostRequest
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 
 *
 * Accessor for [StaffApi].
 *
 */
public interface StaffApi {

    /**
     * 
     * 
     * Responses:
     *  - 200: Blocked IPs.
     *  - 401: no / invalid session
     */
    @GET("v1/admin/blocked")
    public suspend fun v1AdminBlockedGet(): Response<List<V1AdminBlockedGet200ResponseInner>>

    /**
     * 
     * 
     * Responses:
     *  - 204: Unblocked.
     *  - 401: no / invalid session
     *  - 503: no database / admin disabled
     *
     * @param ip IPv4 or IPv6 address (bracketed form accepted).
     */
    @DELETE("v1/admin/blocked/{ip}")
    public suspend fun v1AdminBlockedIpDelete(@Path("ip") ip: kotlin.String): Response<Unit>

    /**
     * 
     * 
     * Responses:
     *  - 200: Clients.
     *  - 401: no / invalid session
     *
     * @param days  (optional, default to 30)
     */
    @GET("v1/admin/clients")
    public suspend fun v1AdminClientsGet(@Query("days") days: kotlin.Int? = 30): Response<List<V1AdminClientsGet200ResponseInner>>

    /**
     * 
     * 
     * Responses:
     *  - 200: Devices.
     *  - 401: no / invalid session
     *
     * @param email  (optional)
     * @param days  (optional)
     */
    @GET("v1/admin/devices")
    public suspend fun v1AdminDevicesGet(@Query("email") email: kotlin.String? = null, @Query("days") days: kotlin.Int? = null): Response<List<V1AdminDevicesGet200ResponseInner>>

    /**
     * 
     * Render built-in notification templates to .eml and spool them for preview.
     * Responses:
     *  - 200: Spool paths.
     *  - 401: no / invalid session
     *  - 503: no database / admin disabled
     *
     * @param v1AdminMailSamplesPostRequest 
     */
    @POST("v1/admin/mail/samples")
    public suspend fun v1AdminMailSamplesPost(@Body v1AdminMailSamplesPostRequest: V1AdminMailSamplesPostRequest): Response<V1AdminMailSamplesPost200Response>

    /**
     * 
     * 
     * Responses:
     *  - 200: OK
     */
    @GET("v1/staff")
    public suspend fun v1StaffGet(): Response<List<Staff>>

    /**
     * 
     * 
     * Responses:
     *  - 201: Created.
     *  - 406: Missing or non-JSON Content-Type.
     *
     * @param staffInput 
     */
    @POST("v1/staff")
    public suspend fun v1StaffPost(@Body staffInput: StaffInput): Response<Staff>

    /**
     * 
     * 
     * Responses:
     *  - 200: Updated.
     *
     * @param staffID 
     * @param staffUpdate 
     */
    @PUT("v1/staff/{staffID}")
    public suspend fun v1StaffStaffIDPut(@Path("staffID") staffID: UUID, @Body staffUpdate: StaffUpdate): Response<Staff>

}
