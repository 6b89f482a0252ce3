package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.Booking
import com.welnerix.rivoyage.crew.api.model.BookingDetail
import com.welnerix.rivoyage.crew.api.model.BookingIngest
import com.welnerix.rivoyage.crew.api.model.BookingSource
import com.welnerix.rivoyage.crew.api.model.BookingSourceInput
import com.welnerix.rivoyage.crew.api.model.Guest
import com.welnerix.rivoyage.crew.api.model.GuestInput
import com.welnerix.rivoyage.crew.api.model.V1BookingsClaimConfirmPostRequest
import com.welnerix.rivoyage.crew.api.model.V1BookingsClaimInitiatePost202Response
import com.welnerix.rivoyage.crew.api.model.V1BookingsClaimInitiatePostRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import java.util.UUID

/**
 * The claim flow has two ordered steps. Initiate answers 202 and sends a verification email.
 * Confirm then needs the magic token from that step and passes the distance and time gate,
 * answering 403, 422 or 423 otherwise. Initiate gives 409 for a taken email and 429 when rate
 * limited. Confirm returns the booking and issues a long-lived api token. Ingest is called only by
 * the device's own Room layer after redeeming a pairing, and pairing redeem never calls it. A 409
 * from ingest means this booking and voyage pair already exists for the user, so show the "not
 * new" message and do not retry. Guest self-registration authenticates with the guest claim token
 * or magic token, not the holder's JWT. The path booking id must match the join token or the call
 * fails. Booking sources come back sorted by name, and creating one needs superadmin. The
 * per-voyage bookings list needs the hotel_manager role.
 */
interface BookingsApi {
    /**
     * GET v1/booking-sources
     *
     * All registered booking sources, alphabetically by name.
     * Responses: 200
     *
     * @return [Response]<[List<BookingSource>]>
     */
    @GET("v1/booking-sources")
    suspend fun v1BookingSourcesGet(): Response<List<BookingSource>>

    /**
     * POST v1/booking-sources
     *
     * Registers a travel agency, tour operator, or agent as a booking source (`superadmin` only).
     * Responses: 201, 401, 403
     *
     * @param bookingSourceInput  
     * @return [Response]<[BookingSource]>
     */
    @POST("v1/booking-sources")
    suspend fun v1BookingSourcesPost(@Body bookingSourceInput: BookingSourceInput): Response<BookingSource>

    /**
     * GET v1/bookings/{bookingID}
     *
     * Full booking detail: cabins, guests, payments, crew assignments.
     * Responses: 200, 404
     *
     * @param bookingID  
     * @return [Response]<[BookingDetail]>
     */
    @GET("v1/bookings/{bookingID}")
    suspend fun v1BookingsBookingIDGet(@Path("bookingID") bookingID: UUID): Response<BookingDetail>

    /**
     * POST v1/bookings/{bookingID}/guests
     *
     * **Guest self-registration** — guest uses their `guest_claim_token` (or the dedicated magic token) as bearer auth, not the booking holder\\'s credentials. Distinct from booking-holder guest management, which uses `JWTBearer` + `RequirePurpose`.
     *
     * Registers a temporary guest (e.g. a walk-on). Equivalent to `POST .../join` but scoped to the booking endpoint — the `booking_id` in the path is cross-checked against the join token to reject mismatches.
     *
     * Responses: 201, 401, 409
     *
     * @param bookingID  
     * @param guestInput  
     * @return [Response]<[Guest]>
     */
    @POST("v1/bookings/{bookingID}/guests")
    suspend fun v1BookingsBookingIDGuestsPost(@Path("bookingID") bookingID: UUID, @Body guestInput: GuestInput): Response<Guest>

    /**
     * POST v1/bookings/claim/confirm
     *
     * Unauthenticated (but **\\*_non-guest-auth_\\*** — caller is the verified-email user, not a guest with a join bearer). Completes the claim flow: verifies `magic_token` (initiate step), enforces the `500 m × 180 min` proximity + time gate, atomically creates a `users` Row and INSERTs the `bookings` Row, stamps `bookings.joined_at = now()` so `FeatureGate` grants the `QR_CHECKIN` entitlement, issues a 365-day `api` Token (`purpose=api`), triggers the claim placeholder merge, and returns the new JWT with the full booking preloaded.
     *
     * Responses: 201, 401, 403, 422, 423
     *
     * @param v1BookingsClaimConfirmPostRequest  
     * @return [Response]<[Booking]>
     */
    @POST("v1/bookings/claim/confirm")
    suspend fun v1BookingsClaimConfirmPost(@Body v1BookingsClaimConfirmPostRequest: V1BookingsClaimConfirmPostRequest): Response<Booking>

    /**
     * POST v1/bookings/claim/initiate
     *
     * Unauthenticated (but **\\*_non-guest-auth_\\*** — caller is NOT a booking holder or temporary guest). First step of the boat-claim flow for a newly registered user. Verifies the email is not already taken, creates a `users` Row only **in memory** (not persisted yet), issues a `magic` Token (`purpose=magic`) with `metadata.scan` populated, and asynchronously pushes a verification email. Plain response shape — no `success` envelope, no `active_trip`.
     *
     * Responses: 202, 401, 409, 422, 429
     *
     * @param v1BookingsClaimInitiatePostRequest  
     * @return [Response]<[V1BookingsClaimInitiatePost202Response]>
     */
    @POST("v1/bookings/claim/initiate")
    suspend fun v1BookingsClaimInitiatePost(@Body v1BookingsClaimInitiatePostRequest: V1BookingsClaimInitiatePostRequest): Response<V1BookingsClaimInitiatePost202Response>

    /**
     * GET v1/bookings
     *
     * Returns all bookings for the authenticated user (travel agent portfolio).
     * Responses: 200
     *
     * @return [Response]<[List<Booking>]>
     */
    @GET("v1/bookings")
    suspend fun v1BookingsGet(): Response<List<Booking>>

    /**
     * POST v1/bookings/ingest
     *
     * **Device-local only.** Called by an `api`/`sub` device after `POST /pairings/redeem` to create the **single** device-local mirror `bookings` Row from full booking data. The **sole** caller is the device\\'s own SQLite layer (Java UI Bridge → Room) — the mobile SwiftUI target **must not call** this endpoint for booking creation. The panel/web UI uses `GET /bookings?... , GET /bookings/{id}`. 409 = `booking_id` + `voyage_id` pair already exists for this user — i.e. a re-pair attempt; surface a \\\"this booking isn\\'t new\\\" copy to the user. request and redeem are fully separated: redeem never auto-calls ingest.
     *
     * Responses: 201, 409
     *
     * @param bookingIngest  
     * @return [Response]<[Booking]>
     */
    @POST("v1/bookings/ingest")
    suspend fun v1BookingsIngestPost(@Body bookingIngest: BookingIngest): Response<Booking>

    /**
     * GET v1/voyages/{voyageID}/bookings
     *
     * All bookings on the voyage.
     * Requires role: hotel_manager.
     * Responses: 200
     *
     * @param voyageID  
     * @return [Response]<[List<Booking>]>
     */
    @GET("v1/voyages/{voyageID}/bookings")
    suspend fun v1VoyagesVoyageIDBookingsGet(@Path("voyageID") voyageID: UUID): Response<List<Booking>>

}
