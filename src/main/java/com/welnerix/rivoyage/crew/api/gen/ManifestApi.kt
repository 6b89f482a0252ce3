package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.Credential
import com.welnerix.rivoyage.crew.api.model.MovementEvent
import com.welnerix.rivoyage.crew.api.model.ReconciliationReport
import com.welnerix.rivoyage.crew.api.model.RedFlag
import com.welnerix.rivoyage.crew.api.model.RevocationList
import com.welnerix.rivoyage.crew.api.model.V1GuestsGuestIDCredentialPostRequest
import com.welnerix.rivoyage.crew.api.model.V1RedFlagsFlagIDResolvePostRequest
import com.welnerix.rivoyage.crew.api.model.V1VoyagesVoyageIDPresenceGet200Response
import com.welnerix.rivoyage.crew.api.model.V1VoyagesVoyageIDScansPost200Response
import com.welnerix.rivoyage.crew.api.model.V1VoyagesVoyageIDScansPostRequest
import com.welnerix.rivoyage.crew.api.model.V1VoyagesVoyageIDWaypointsWaypointIDAllAboardPostRequest
import com.welnerix.rivoyage.crew.api.model.V1VoyagesVoyageIDWaypointsWaypointIDSignoffPostRequest
import com.welnerix.rivoyage.crew.api.model.VerificationBundle
import com.welnerix.rivoyage.crew.api.model.Waypoint
import com.google.gson.annotations.SerializedName
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 
 *
 * Accessor for [ManifestApi].
 *
 */
public interface ManifestApi {

    /**
     * 
     * Mark a credential revoked.
     * Responses:
     *  - 204: Revoked.
     *  - 404: Not found.
     *
     * @param credentialID 
     */
    @POST("v1/credentials/{credentialID}/revoke")
    public suspend fun v1CredentialsCredentialIDRevokePost(@Path("credentialID") credentialID: UUID): Response<Unit>

    /**
     * 
     * Issue this guest's credential on this voyage.
     * Responses:
     *  - 201: Issued (or already active).
     *  - 404: Guest not found for the voyage.
     *  - 409: Credential in a non-reissuable state.
     *
     * @param guestID
     * @param v1GuestsGuestIDCredentialPostRequest  (optional)
     */
    @POST("v1/guests/{guestID}/credential")
    public suspend fun v1GuestsGuestIDCredentialPost(@Path("guestID") guestID: UUID, @Body v1GuestsGuestIDCredentialPostRequest: V1GuestsGuestIDCredentialPostRequest? = null): Response<Credential>

    /**
     * 
     * 
     * Responses:
     *  - 200: OK
     *
     * @param guestID 
     */
    @GET("v1/guests/{guestID}/credentials")
    public suspend fun v1GuestsGuestIDCredentialsGet(@Path("guestID") guestID: UUID): Response<List<Credential>>

    /**
     * 
     * Everything about one subject on this voyage.
     * Responses:
     *  - 200: Disclosed.
     *  - 404: Not found.
     *
     * @param guestID 
     */
    @GET("v1/guests/{guestID}/events")
    public suspend fun v1GuestsGuestIDEventsGet(@Path("guestID") guestID: UUID): Response<List<MovementEvent>>

    /**
     * 
     * Escalate a red flag to a higher review level.
     * Responses:
     *  - 200: Escalated.
     *  - 404: Not found.
     *  - 409: Conflict.
     *
     * @param flagID 
     * @param v1RedFlagsFlagIDResolvePostRequest  (optional)
     */
    @POST("v1/red-flags/{flagID}/escalate")
    public suspend fun v1RedFlagsFlagIDEscalatePost(@Path("flagID") flagID: UUID, @Body v1RedFlagsFlagIDResolvePostRequest: V1RedFlagsFlagIDResolvePostRequest? = null): Response<RedFlag>

    /**
     * 
     * Resolve a red flag.
     * Responses:
     *  - 200: Resolved.
     *  - 404: Not found.
     *  - 409: Conflict.
     *
     * @param flagID 
     * @param v1RedFlagsFlagIDResolvePostRequest  (optional)
     */
    @POST("v1/red-flags/{flagID}/resolve")
    public suspend fun v1RedFlagsFlagIDResolvePost(@Path("flagID") flagID: UUID, @Body v1RedFlagsFlagIDResolvePostRequest: V1RedFlagsFlagIDResolvePostRequest? = null): Response<RedFlag>

    /**
     * 
     * The voyage movement feed.
     * Responses:
     *  - 200: OK
     *
     * @param voyageID 
     * @param guestId  (optional)
     * @param type  (optional)
     */
    @GET("v1/voyages/{voyageID}/events")
    public suspend fun v1VoyagesVoyageIDEventsGet(@Path("voyageID") voyageID: UUID, @Query("guest_id") guestId: UUID? = null, @Query("type") type: String? = null): Response<List<MovementEvent>>

    /**
     * 
     * The operator-console presence rollup.
     * Responses:
     *  - 200: OK
     *
     * @param voyageID 
     */
    @GET("v1/voyages/{voyageID}/presence")
    public suspend fun v1VoyagesVoyageIDPresenceGet(@Path("voyageID") voyageID: UUID): Response<V1VoyagesVoyageIDPresenceGet200Response>

    /**
     * 
     * 
     * Responses:
     *  - 200: OK
     *
     * @param voyageID 
     * @param status  (optional)
     */
    @GET("v1/voyages/{voyageID}/red-flags")
    public suspend fun v1VoyagesVoyageIDRedFlagsGet(@Path("voyageID") voyageID: UUID, @Query("status") status: StatusV1VoyagesVoyageIDRedFlagsGet? = null): Response<List<RedFlag>>

    /**
     * 
     * The published revocation list for this voyage. Poll with ?since= for incremental sync.
     * Responses:
     *  - 200: OK
     *
     * @param voyageID 
     * @param since  (optional)
     */
    @GET("v1/voyages/{voyageID}/revocations")
    public suspend fun v1VoyagesVoyageIDRevocationsGet(@Path("voyageID") voyageID: UUID, @Query("since") since: Int? = null): Response<RevocationList>

    /**
     * 
     * Accept a gate- or embark-phase scan.
     * Responses:
     *  - 200: Verdict.
     *  - 401: Missing or invalid bearer.
     *  - 422: Offline offering — cloud scan verification rejected.
     *
     * @param voyageID 
     * @param v1VoyagesVoyageIDScansPostRequest 
     */
    @POST("v1/voyages/{voyageID}/scans")
    public suspend fun v1VoyagesVoyageIDScansPost(@Path("voyageID") voyageID: UUID, @Body v1VoyagesVoyageIDScansPostRequest: V1VoyagesVoyageIDScansPostRequest): Response<V1VoyagesVoyageIDScansPost200Response>

    /**
     * 
     * The offline verification bundle for this voyage — credentials, public keys, revocations, schedule.
     * Responses:
     *  - 200: OK
     *
     * @param voyageID 
     */
    @GET("v1/voyages/{voyageID}/verification-bundle")
    public suspend fun v1VoyagesVoyageIDVerificationBundleGet(@Path("voyageID") voyageID: UUID): Response<VerificationBundle>

    /**
     * 
     * Declare all aboard at this waypoint.
     * Responses:
     *  - 201: Signed off.
     *  - 422: Critical findings present.
     *
     * @param voyageID 
     * @param waypointID 
     * @param v1VoyagesVoyageIDWaypointsWaypointIDAllAboardPostRequest 
     */
    @POST("v1/voyages/{voyageID}/waypoints/{waypointID}/all-aboard")
    public suspend fun v1VoyagesVoyageIDWaypointsWaypointIDAllAboardPost(@Path("voyageID") voyageID: UUID, @Path("waypointID") waypointID: UUID, @Body v1VoyagesVoyageIDWaypointsWaypointIDAllAboardPostRequest: V1VoyagesVoyageIDWaypointsWaypointIDAllAboardPostRequest): Response<Waypoint>

    /**
     * 
     * Run reconciliation without signing off.
     * Responses:
     *  - 200: Report.
     *  - 404: Not found.
     *  - 422: Validation failed.
     *
     * @param voyageID 
     * @param waypointID 
     */
    @POST("v1/voyages/{voyageID}/waypoints/{waypointID}/reconcile")
    public suspend fun v1VoyagesVoyageIDWaypointsWaypointIDReconcilePost(@Path("voyageID") voyageID: UUID, @Path("waypointID") waypointID: UUID): Response<ReconciliationReport>

    /**
     * 
     * Force sign-off / annotate findings (LATE scans, waivers).
     * Responses:
     *  - 200: Signed off.
     *  - 404: Not found.
     *  - 409: Conflict.
     *
     * @param voyageID 
     * @param waypointID 
     * @param v1VoyagesVoyageIDWaypointsWaypointIDSignoffPostRequest 
     */
    @POST("v1/voyages/{voyageID}/waypoints/{waypointID}/signoff")
    public suspend fun v1VoyagesVoyageIDWaypointsWaypointIDSignoffPost(@Path("voyageID") voyageID: UUID, @Path("waypointID") waypointID: UUID, @Body v1VoyagesVoyageIDWaypointsWaypointIDSignoffPostRequest: V1VoyagesVoyageIDWaypointsWaypointIDSignoffPostRequest): Response<ReconciliationReport>

    /**
     * Values: OPEN,RESOLVED,ESCALATED
     */
    public enum class StatusV1VoyagesVoyageIDRedFlagsGet(val value: kotlin.String) {

        // The constant name, the @SerializedName text and the value field are kept identical on
        // purpose. Gson reads and writes the @SerializedName text in JSON bodies. When this enum
        // is passed as the status query parameter, Retrofit uses whatever string converter is
        // installed, and with none it falls back to toString(), which for an enum is the constant
        // name. Because all three spellings match, the server receives "OPEN", "RESOLVED" or
        // "ESCALATED" whichever path does the conversion. Renaming a constant while leaving value
        // and @SerializedName alone would silently change the query text sent to
        // v1/voyages/{voyageID}/red-flags. Passing null for status leaves the parameter off the
        // request entirely, because Retrofit omits null query values.
        @SerializedName(value = "OPEN")
        OPEN("OPEN"),

        @SerializedName(value = "RESOLVED")
        RESOLVED("RESOLVED"),

        @SerializedName(value = "ESCALATED")
        ESCALATED("ESCALATED");
    }
}
