package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.GeoPoint
import com.welnerix.rivoyage.crew.api.model.GeoPointInput
import com.welnerix.rivoyage.crew.api.model.Route
import com.welnerix.rivoyage.crew.api.model.RouteInput
import com.welnerix.rivoyage.crew.api.model.WaypointTemplate
import com.welnerix.rivoyage.crew.api.model.WaypointTemplateInput
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Geo points, routes, waypoint templates
 */
interface ItineraryApi {
    /**
     * Read geo point
     *
     * @param geoPointID 
     * @return [Response]<[GeoPoint]>
     */
    @GET("v1/geo-points/{geoPointID}")
    suspend fun v1GeoPointsGeoPointIDGet(
        @Path("geoPointID") geoPointID: java.util.UUID,
    ): Response<GeoPoint>

    /**
     * Upsert geo point
     *
     * @param geoPointID 
     * @param geoPointInput 
     * @return [Response]<[GeoPoint]>
     */
    @PUT("v1/geo-points/{geoPointID}")
    suspend fun v1GeoPointsGeoPointIDPut(
        @Path("geoPointID") geoPointID: java.util.UUID,
        @Body geoPointInput: GeoPointInput,
    ): Response<GeoPoint>

    /**
     * List geo points
     *
     * @return [Response]<[kotlin.collections.List<GeoPoint>]>
     */
    @GET("v1/geo-points")
    suspend fun v1GeoPointsGet(
    ): Response<kotlin.collections.List<GeoPoint>>

    /**
     * Create geo point
     *
     * @param geoPointInput 
     * @return [Response]<[GeoPoint]>
     */
    @POST("v1/geo-points")
    suspend fun v1GeoPointsPost(
        @Body geoPointInput: GeoPointInput,
    ): Response<GeoPoint>

    /**
     * List routes
     *
     * @return [Response]<[kotlin.collections.List<Route>]>
     */
    @GET("v1/routes")
    suspend fun v1RoutesGet(
    ): Response<kotlin.collections.List<Route>>

    /**
     * Create route
     *
     * @param routeInput 
     * @return [Response]<[Route]>
     */
    @POST("v1/routes")
    suspend fun v1RoutesPost(
        @Body routeInput: RouteInput,
    ): Response<Route>

    /**
     * Read route
     *
     * @param routeID 
     * @return [Response]<[Route]>
     */
    @GET("v1/routes/{routeID}")
    suspend fun v1RoutesRouteIDGet(
        @Path("routeID") routeID: java.util.UUID,
    ): Response<Route>

    /**
     * Upsert route
     *
     * @param routeID 
     * @param routeInput 
     * @return [Response]<[Route]>
     */
    @PUT("v1/routes/{routeID}")
    suspend fun v1RoutesRouteIDPut(
        @Path("routeID") routeID: java.util.UUID,
        @Body routeInput: RouteInput,
    ): Response<Route>

    /**
     * List waypoint templates for route
     *
     * @param routeID 
     * @return [Response]<[kotlin.collections.List<WaypointTemplate>]>
     */
    @GET("v1/routes/{routeID}/waypoint-templates")
    suspend fun v1RoutesRouteIDWaypointTemplatesGet(
        @Path("routeID") routeID: java.util.UUID,
    ): Response<kotlin.collections.List<WaypointTemplate>>

    /**
     * Create waypoint template on route
     *
     * @param routeID 
     * @param waypointTemplateInput 
     * @return [Response]<[WaypointTemplate]>
     */
    @POST("v1/routes/{routeID}/waypoint-templates")
    suspend fun v1RoutesRouteIDWaypointTemplatesPost(
        @Path("routeID") routeID: java.util.UUID,
        @Body waypointTemplateInput: WaypointTemplateInput,
    ): Response<WaypointTemplate>

    /**
     * Read waypoint template
     *
     * @param templateID 
     * @return [Response]<[WaypointTemplate]>
     */
    @GET("v1/waypoint-templates/{templateID}")
    suspend fun v1WaypointTemplatesTemplateIDGet(
        @Path("templateID") templateID: java.util.UUID,
    ): Response<WaypointTemplate>

    /**
     * Upsert waypoint template
     *
     * @param templateID 
     * @param waypointTemplateInput 
     * @return [Response]<[WaypointTemplate]>
     */
    @PUT("v1/waypoint-templates/{templateID}")
    suspend fun v1WaypointTemplatesTemplateIDPut(
        @Path("templateID") templateID: java.util.UUID,
        @Body waypointTemplateInput: WaypointTemplateInput,
    ): Response<WaypointTemplate>

}
