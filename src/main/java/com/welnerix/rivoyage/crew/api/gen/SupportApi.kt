package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.SupportMessage
import com.welnerix.rivoyage.crew.api.model.SupportSend
import com.welnerix.rivoyage.crew.api.model.SupportThread
import java.util.UUID
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * 
 *
 * Accessor for [SupportApi].
 *
 */
public interface SupportApi {

    /**
     * 
     * The caller\&#39;s own thread: all messages with them, oldest-first.
     * Responses:
     *  - 200: Messages, oldest-first.
     */
    @GET("v1/support/messages")
    public suspend fun v1SupportMessagesGet(): Response<List<SupportMessage>>

    /**
     * 
     * Open (or continue) the caller\&#39;s thread.
     * Responses:
     *  - 201: Posted.
     *  - 406: Missing or non-JSON Content-Type.
     *
     * @param supportSend 
     */
    @POST("v1/support/messages")
    public suspend fun v1SupportMessagesPost(@Body supportSend: SupportSend): Response<SupportMessage>

    /**
     * 
     * 
     * Responses:
     *  - 200: Messages, oldest-first.
     *  - 401: Missing or invalid bearer token.
     *  - 403: Not staff, or staff without @support.manage.
     *
     * @param accountID 
     */
    @GET("v1/support/threads/{accountID}")
    public suspend fun v1SupportThreadsAccountIDGet(@Path("accountID") accountID: UUID): Response<List<SupportMessage>>

    /**
     * 
     * 
     * Responses:
     *  - 201: Posted.
     *  - 403: Not staff, or staff without @support.manage.
     *  - 406: Missing or non-JSON Content-Type.
     *
     * @param accountID 
     * @param supportSend 
     */
    @POST("v1/support/threads/{accountID}/reply")
    public suspend fun v1SupportThreadsAccountIDReplyPost(@Path("accountID") accountID: UUID, @Body supportSend: SupportSend): Response<SupportMessage>

    /**
     * 
     * 
     * Responses:
     *  - 200: Threads.
     *  - 401: Missing or invalid bearer token.
     *  - 403: Not staff, or staff without @support.manage.
     *
     */
    @GET("v1/support/threads")
    public suspend fun v1SupportThreadsGet(): Response<List<SupportThread>>

}
