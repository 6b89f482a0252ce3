package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.TravelerProfile
import com.welnerix.rivoyage.crew.api.model.TravelerProfileInput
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
 * Accessor for [ProfilesApi].
 *
 */
public interface ProfilesApi {

    /**
     * 
     * List the passkey's linked traveler profiles.
     * Responses:
     *  - 200: Linked profiles.
     */
    @GET("v1/traveler-profiles")
    public suspend fun v1TravelerProfilesGet(): Response<List<TravelerProfile>>

    /**
     * 
     * 
     * Responses:
     *  - 201: Created.
     *  - 404: Not found.
     *
     * @param travelerProfileInput 
     */
    @POST("v1/traveler-profiles")
    public suspend fun v1TravelerProfilesPost(@Body travelerProfileInput: TravelerProfileInput): Response<TravelerProfile>

    /**
     * 
     * 
     * Responses:
     *  - 200: Updated.
     *  - 403: Profile not owned by this passkey.
     *
     * @param profileID 
     * @param travelerProfileInput 
     */
    @PUT("v1/traveler-profiles/{profileID}")
    public suspend fun v1TravelerProfilesProfileIDPut(@Path("profileID") profileID: UUID, @Body travelerProfileInput: TravelerProfileInput): Response<TravelerProfile>

}
