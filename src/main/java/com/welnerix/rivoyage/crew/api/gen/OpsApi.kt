package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.HealthzGet200Response
import retrofit2.Response
import retrofit2.http.GET

/**
 * 
 *
 * Accessor for [OpsApi].
 *
 */
public interface OpsApi {

    /**
     * 
     * 
     * Responses:
     *  - 200: Shape &#x60;{ &#39;ok&#39;, &#39;tag&#39; }&#x60;.
     */
    @GET("healthz")
    public suspend fun healthzGet(): Response<HealthzGet200Response>

    /**
     * 
     * 
     * Responses:
     *  - 200: Prometheus text exposition.
     */
    @GET("metrics")
    public suspend fun metricsGet(): Response<Unit>

}
