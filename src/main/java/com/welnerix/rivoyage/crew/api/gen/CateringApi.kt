package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.Menu
import com.welnerix.rivoyage.crew.api.model.V1VoyagesVoyageIDMenusPostRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import java.util.UUID

/**
 * PUT replaces every dish and every available_at interval, so send the complete menu. Anything
 * left out is removed. Create and update share one request type. menus returns only menus
 * available now, while menus/all returns every menu on the voyage. Create answers 403 for roles
 * other than hotel_director and catering_staff.
 */
interface CateringApi {
    /**
     * PUT v1/menus/{menuID}
     *
     * Overwrites all dishes and available_at intervals. Responses: 200
     *
     * @param menuID  
     * @param v1VoyagesVoyageIDMenusPostRequest  
     * @return [Response]<[Menu]>
     */
    @PUT("v1/menus/{menuID}")
    suspend fun v1MenusMenuIDPut(@Path("menuID") menuID: UUID, @Body v1VoyagesVoyageIDMenusPostRequest: V1VoyagesVoyageIDMenusPostRequest): Response<Menu>

    /**
     * GET v1/voyages/{voyageID}/menus/all
     *
     * Returns all menus for the voyage. Responses: 200
     *
     * @param voyageID  
     * @return [Response]<[List<Menu>]>
     */
    @GET("v1/voyages/{voyageID}/menus/all")
    suspend fun v1VoyagesVoyageIDMenusAllGet(@Path("voyageID") voyageID: UUID): Response<List<Menu>>

    /**
     * GET v1/voyages/{voyageID}/menus
     *
     * Returns all menus whose available_at includes the current time. Responses: 200
     *
     * @param voyageID  
     * @return [Response]<[List<Menu>]>
     */
    @GET("v1/voyages/{voyageID}/menus")
    suspend fun v1VoyagesVoyageIDMenusGet(@Path("voyageID") voyageID: UUID): Response<List<Menu>>

    /**
     * POST v1/voyages/{voyageID}/menus
     *
     * Creates a menu with full dish list. Allowed for hotel_director and catering_staff. Responses: 201, 403
     *
     * @param voyageID  
     * @param v1VoyagesVoyageIDMenusPostRequest  
     * @return [Response]<[Menu]>
     */
    @POST("v1/voyages/{voyageID}/menus")
    suspend fun v1VoyagesVoyageIDMenusPost(@Path("voyageID") voyageID: UUID, @Body v1VoyagesVoyageIDMenusPostRequest: V1VoyagesVoyageIDMenusPostRequest): Response<Menu>

}
