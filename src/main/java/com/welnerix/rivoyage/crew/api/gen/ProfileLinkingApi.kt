package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.LinkSuggestion
import com.welnerix.rivoyage.crew.api.model.TripSummary
import java.util.UUID
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 
 *
 * Accessor for [ProfileLinkingApi].
 *
 */
public interface ProfileLinkingApi {

    /**
     * 
     * The guest\&#39;s cross-trip timeline.
     * Responses:
     *  - 200: Trips.
     *  - 503: Cross-activity correlation not available.
     */
    @GET("v1/linked-trips")
    public suspend fun v1LinkedTripsGet(): Response<List<TripSummary>>

    /**
     * 
     * 
     * Responses:
     *  - 204: Accepted.
     */
    @POST("v1/profile-links/{profileID}/accept")
    public suspend fun v1ProfileLinksProfileIDAcceptPost(@Path("profileID") profileID: UUID): Response<Unit>

    /**
     * 
     * 
     * Responses:
     *  - 204: Declined.
     */
    @POST("v1/profile-links/{profileID}/decline")
    public suspend fun v1ProfileLinksProfileIDDeclinePost(@Path("profileID") profileID: UUID): Response<Unit>

    /**
     * 
     * Suggestions always require an explicit accept/decline action.
     * Responses:
     *  - 200: Suggestions.
     */
    @GET("v1/profile-links/suggestions")
    public suspend fun v1ProfileLinksSuggestionsGet(): Response<List<LinkSuggestion>>

}
