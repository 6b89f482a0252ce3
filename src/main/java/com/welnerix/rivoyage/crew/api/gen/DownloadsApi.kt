/*
 * Declares a Retrofit interface whose one suspend GET fetches latest metadata for the app named in
 * the path. The path takes a plain string, so an enum value such as crew gives
 * app/crew/latest.json.
 */
package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.AppAppLatestJsonGet200Response
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * App downloads
 */
interface DownloadsApi {
    /**
     * Latest app metadata
     *
     * @param app 
     * @return [Response]<[AppAppLatestJsonGet200Response]>
     */
    @GET("app/{app}/latest.json")
    suspend fun appAppLatestJsonGet(
        @Path("app") app: kotlin.String,
    ): Response<AppAppLatestJsonGet200Response>

    /**
     * Values: passenger,crew
     */
    enum class AppAppAppLatestJsonGet(val value: kotlin.String) {
        // The Gson name and value hold the same text, so JSON and path strings agree.
        @SerializedName(value = "passenger") passenger("passenger"),
        @SerializedName(value = "crew") crew("crew");
    }
}
