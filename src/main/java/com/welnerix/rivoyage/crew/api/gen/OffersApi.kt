package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.Offer
import com.welnerix.rivoyage.crew.api.model.V1BookingSourcesSourceIDOffersPut200Response
import com.welnerix.rivoyage.crew.api.model.V1BookingSourcesSourceIDOffersPutRequest
import com.welnerix.rivoyage.crew.api.model.V1BookingSourcesSourceIDOffersSyncPost200Response
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * 
 *
 * Accessor for [OffersApi].
 *
 */
public interface OffersApi {

    /**
     * 
     * 
     * Responses:
     *  - 200: OK
     *
     * @param sourceID 
     */
    @GET("v1/booking-sources/{sourceID}/offers")
    public suspend fun v1BookingSourcesSourceIDOffersGet(@Path("sourceID") sourceID: UUID): Response<List<Offer>>

    /**
     * 
     * 
     * Responses:
     *  - 200: OK
     *
     * @param sourceID 
     * @param v1BookingSourcesSourceIDOffersPutRequest
     */
    @PUT("v1/booking-sources/{sourceID}/offers")
    public suspend fun v1BookingSourcesSourceIDOffersPut(@Path("sourceID") sourceID: UUID, @Body v1BookingSourcesSourceIDOffersPutRequest: V1BookingSourcesSourceIDOffersPutRequest): Response<V1BookingSourcesSourceIDOffersPut200Response>

    /**
     * 
     * Pull freshness: re-fetches the source\&#39;s endpoint and swaps the offer set.
     * Responses:
     *  - 200: Synced.
     *  - 404: Source not found.
     *  - 422: Source config invalid.
     *
     * @param sourceID 
     */
    @POST("v1/booking-sources/{sourceID}/offers/sync")
    public suspend fun v1BookingSourcesSourceIDOffersSyncPost(@Path("sourceID") sourceID: UUID): Response<V1BookingSourcesSourceIDOffersSyncPost200Response>

    /**
     * 
     * 
     * Responses:
     *  - 200: OK
     *  - 404: Not found
     *
     * @param offerID 
     */
    @GET("v1/offers/{offerID}")
    public suspend fun v1OffersOfferIDGet(@Path("offerID") offerID: UUID): Response<Offer>

    /**
     * 
     * 
     * Responses:
     *  - 200: OK
     *
     * @param voyageID 
     */
    @GET("v1/voyages/{voyageID}/offers")
    public suspend fun v1VoyagesVoyageIDOffersGet(@Path("voyageID") voyageID: UUID): Response<List<Offer>>

}
