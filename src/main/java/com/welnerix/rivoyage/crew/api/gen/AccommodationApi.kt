package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.CabinAssignment
import com.welnerix.rivoyage.crew.api.model.CabinAssignmentInput
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import java.util.UUID

/**
 * A Response return type means 4xx and 5xx replies do not throw. Callers check isSuccessful and
 * read errorBody(), for example on the 404 or 409 from a cabin assignment. Network failures still
 * throw. For the 204 from DELETE, body() is null even though the type is Unit.
 */
interface AccommodationApi {
    /**
     * POST v1/bookings/{bookingID}/cabin-assignments
     *
     * Purser assigns a cabin to a booking on a specific voyage.
     * Responses: 201, 404, 409
     *
     * @param bookingID  
     * @param cabinAssignmentInput  
     * @return [Response]<[CabinAssignment]>
     */
    @POST("v1/bookings/{bookingID}/cabin-assignments")
    suspend fun v1BookingsBookingIDCabinAssignmentsPost(@Path("bookingID") bookingID: UUID, @Body cabinAssignmentInput: CabinAssignmentInput): Response<CabinAssignment>

    /**
     * DELETE v1/cabin-assignments/{assignmentID}
     *
     * Unassign a cabin.
     * Responses: 204
     *
     * @param assignmentID  
     * @return [Response]<[Unit]>
     */
    @DELETE("v1/cabin-assignments/{assignmentID}")
    suspend fun v1CabinAssignmentsAssignmentIDDelete(@Path("assignmentID") assignmentID: UUID): Response<Unit>

    /**
     * GET v1/voyages/{voyageID}/cabin-assignments
     *
     * Cabin assignment sheet for a voyage.
     * Responses: 200
     *
     * @param voyageID  
     * @return [Response]<[List<CabinAssignment>]>
     */
    @GET("v1/voyages/{voyageID}/cabin-assignments")
    suspend fun v1VoyagesVoyageIDCabinAssignmentsGet(@Path("voyageID") voyageID: UUID): Response<List<CabinAssignment>>

}
