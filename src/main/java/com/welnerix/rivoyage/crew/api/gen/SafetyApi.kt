package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.SafetyAck
import com.welnerix.rivoyage.crew.api.model.V1GuestsGuestIDSafetyAckPostRequest
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 
 *
 * Accessor for [SafetyApi].
 *
 */
public interface SafetyApi {

    /**
     * 
     * 
     * Responses:
     *  - 201: Created.
     *  - 403: Guest not bound to the caller\&#39;s account.
     *
     * @param guestID 
     * @param v1GuestsGuestIDSafetyAckPostRequest 
     */
    @POST("v1/guests/{guestID}/safety-ack")
    public suspend fun v1GuestsGuestIDSafetyAckPost(@Path("guestID") guestID: UUID, @Body v1GuestsGuestIDSafetyAckPostRequest: V1GuestsGuestIDSafetyAckPostRequest): Response<SafetyAck>

    /**
     * 
     * 
     * Responses:
     *  - 200: OK
     *
     * @param voyageID 
     */
    @GET("v1/voyages/{voyageID}/safety-acks")
    public suspend fun v1VoyagesVoyageIDSafetyAcksGet(@Path("voyageID") voyageID: UUID): Response<List<SafetyAck>>

}
