package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.InboxItem
import com.welnerix.rivoyage.crew.api.model.NotifiableEventAudit
import com.welnerix.rivoyage.crew.api.model.V1NotificationsSweepPost200Response
import java.util.UUID
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 
 *
 * Accessor for [NotificationsApi].
 *
 */
public interface NotificationsApi {

    /**
     * 
     * 
     * Responses:
     *  - 200: OK
     */
    @GET("v1/notifications/mine")
    public suspend fun v1NotificationsMineGet(): Response<List<InboxItem>>

    /**
     * 
     * (scheduler) Run the notifiable-event sweep now.
     * Responses:
     *  - 200: Swept.
     */
    @POST("v1/notifications/sweep")
    public suspend fun v1NotificationsSweepPost(): Response<V1NotificationsSweepPost200Response>

    /**
     * 
     * 
     * Responses:
     *  - 200: OK
     *
     * @param voyageID 
     */
    @GET("v1/voyages/{voyageID}/notifications")
    public suspend fun v1VoyagesVoyageIDNotificationsGet(@Path("voyageID") voyageID: UUID): Response<List<NotifiableEventAudit>>

}
