package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.JourneyDetail
import com.welnerix.rivoyage.crew.api.model.V1DiscoveryIndexGet200Response
import com.welnerix.rivoyage.crew.api.model.V1DiscoveryJourneysGet200Response
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Discovery
 */
interface DiscoveryApi {
    /**
     * Discovery index for filters
     *
     * @return [Response]<[V1DiscoveryIndexGet200Response]>
     */
    @GET("v1/discovery/index")
    suspend fun v1DiscoveryIndexGet(
    ): Response<V1DiscoveryIndexGet200Response>

    /**
     * Find matching journeys
     *
     * @param place  (optional)
     * @param from  (optional)
     * @param to  (optional)
     * @param duration  (optional)
     * @param start  (optional)
     * @param stop  (optional)
     * @param waterway  (optional)
     * @param country  (optional)
     * @param match  (optional)
     * @return [Response]<[V1DiscoveryJourneysGet200Response]>
     */
    @GET("v1/discovery/journeys")
    suspend fun v1DiscoveryJourneysGet(
        @Query("place") place: kotlin.collections.List<kotlin.String>? = null,
        @Query("from") from: java.time.LocalDate? = null,
        @Query("to") to: java.time.LocalDate? = null,
        @Query("duration") duration: kotlin.collections.List<kotlin.Int>? = null,
        @Query("start") start: kotlin.collections.List<kotlin.String>? = null,
        @Query("stop") stop: kotlin.collections.List<kotlin.String>? = null,
        @Query("waterway") waterway: kotlin.collections.List<kotlin.String>? = null,
        @Query("country") country: kotlin.collections.List<kotlin.String>? = null,
        @Query("match") match: DiscoveryApi.MatchV1DiscoveryJourneysGet? = null,
    ): Response<V1DiscoveryJourneysGet200Response>

    /**
     * Read a journey detail
     *
     * @param routeID  (required)
     * @param shipID  (required)
     * @param place  (optional)
     * @param from  (optional)
     * @param to  (optional)
     * @param duration  (optional)
     * @param start  (optional)
     * @param stop  (optional)
     * @param waterway  (optional)
     * @param country  (optional)
     * @param match  (optional)
     * @return [Response]<[JourneyDetail]>
     */
    @GET("v1/discovery/journeys/{routeID}/{shipID}")
    suspend fun v1DiscoveryJourneysRouteIDShipIDGet(
        @Path("routeID") routeID: java.util.UUID,
        @Path("shipID") shipID: java.util.UUID,
        @Query("place") place: kotlin.collections.List<kotlin.String>? = null,
        @Query("from") from: java.time.LocalDate? = null,
        @Query("to") to: java.time.LocalDate? = null,
        @Query("duration") duration: kotlin.collections.List<kotlin.Int>? = null,
        @Query("start") start: kotlin.collections.List<kotlin.String>? = null,
        @Query("stop") stop: kotlin.collections.List<kotlin.String>? = null,
        @Query("waterway") waterway: kotlin.collections.List<kotlin.String>? = null,
        @Query("country") country: kotlin.collections.List<kotlin.String>? = null,
        @Query("match") match: DiscoveryApi.MatchV1DiscoveryJourneysRouteIDShipIDGet? = null,
    ): Response<JourneyDetail>

    /**
     * Match mode
     *
     * Values: dimensions,all,any,tiered
     */
    enum class MatchV1DiscoveryJourneysGet(val value: kotlin.String) {
        // Each constant's name, @SerializedName and value are the same string. Retrofit writes a
        // @Query argument through its string conversion, which falls back to toString(), the
        // constant name, when no converter supplies one. Gson reads the annotation instead.
        // Keeping all three equal sends the same word either way, so a rename must change all
        // three. A null match leaves the parameter out of the URL.
        @SerializedName(value = "dimensions") dimensions("dimensions"),
        @SerializedName(value = "all") all("all"),
        @SerializedName(value = "any") any("any"),
        @SerializedName(value = "tiered") tiered("tiered");
    }

    /**
     * Match mode
     *
     * Values: dimensions,all,any,tiered
     */
    enum class MatchV1DiscoveryJourneysRouteIDShipIDGet(val value: kotlin.String) {
        /**
         * This repeats MatchV1DiscoveryJourneysGet but is a separate type. A mode added to one
         * must also be added here, and a constant of one cannot be passed to the other endpoint.
         */
        @SerializedName(value = "dimensions") dimensions("dimensions"),
        @SerializedName(value = "all") all("all"),
        @SerializedName(value = "any") any("any"),
        @SerializedName(value = "tiered") tiered("tiered");
    }
}
