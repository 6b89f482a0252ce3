package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.V1VoyagesVoyageIDStatusPutRequest
import com.welnerix.rivoyage.crew.api.model.Voyage
import com.welnerix.rivoyage.crew.api.model.VoyageCreate
import com.welnerix.rivoyage.crew.api.model.VoyageDetail
import com.welnerix.rivoyage.crew.api.model.Waypoint
import com.welnerix.rivoyage.crew.api.model.WaypointTimes
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit builds this from the annotations. Each call returns Response rather than the body, so
 * an HTTP error status does not throw: check isSuccessful first, since body() is null then.
 * Transport failures still throw from the suspend call. Paths have no leading slash, so they
 * resolve under the base URL's path. UUID path values are sent in their toString form.
 */
interface VoyagesApi {
    /**
     * Create a voyage
     *
     * @param voyageCreate 
     * @return [VoyageDetail]
     */
    @POST("v1/voyages")
    suspend fun v1VoyagesPost(@Body voyageCreate: VoyageCreate): Response<VoyageDetail>

    /**
     * List voyages
     *
     * @return [kotlin.collections.List<Voyage>]
     */
    @GET("v1/voyages")
    suspend fun v1VoyagesGet(): Response<kotlin.collections.List<Voyage>>

    /**
     * Voyage detail
     *
     * @param voyageID 
     * @return [VoyageDetail]
     */
    @GET("v1/voyages/{voyageID}")
    suspend fun v1VoyagesVoyageIDGet(@Path("voyageID") voyageID: java.util.UUID): Response<VoyageDetail>

    /**
     * Change the voyage's status
     *
     * @param voyageID 
     * @param v1VoyagesVoyageIDStatusPutRequest 
     * @return [Voyage]
     */
    @PUT("v1/voyages/{voyageID}/status")
    suspend fun v1VoyagesVoyageIDStatusPut(@Path("voyageID") voyageID: java.util.UUID, @Body v1VoyagesVoyageIDStatusPutRequest: V1VoyagesVoyageIDStatusPutRequest): Response<Voyage>

    /**
     * List a voyage's waypoints
     *
     * @param voyageID 
     * @return [kotlin.collections.List<Waypoint>]
     */
    @GET("v1/voyages/{voyageID}/waypoints")
    suspend fun v1VoyagesVoyageIDWaypointsGet(@Path("voyageID") voyageID: java.util.UUID): Response<kotlin.collections.List<Waypoint>>

    /**
     * Get a waypoint
     *
     * @param waypointID 
     * @return [Waypoint]
     */
    @GET("v1/waypoints/{waypointID}")
    suspend fun v1WaypointsWaypointIDGet(@Path("waypointID") waypointID: java.util.UUID): Response<Waypoint>

    /**
     * Amend a waypoint's times
     *
     * @param waypointID 
     * @param waypointTimes 
     * @return [Waypoint]
     */
    @PUT("v1/waypoints/{waypointID}/times")
    suspend fun v1WaypointsWaypointIDTimesPut(@Path("waypointID") waypointID: java.util.UUID, @Body waypointTimes: WaypointTimes): Response<Waypoint>

}
