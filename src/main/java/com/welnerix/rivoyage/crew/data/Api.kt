/*
 * Builds one ApiClient whose OkHttp interceptor adds a language header, a client identification
 * header and, when the session holds a token, a bearer Authorization header to every outgoing
 * request. The four service properties all come from that shared client. The token is read from
 * CrewSession inside the interceptor on each request, so signing in or out applies to the next
 * call without rebuilding the client.
 */
package com.welnerix.rivoyage.crew.data

import com.welnerix.rivoyage.crew.api.client.infrastructure.ApiClient
import com.welnerix.rivoyage.crew.api.gen.AuthApi
import com.welnerix.rivoyage.crew.api.gen.ItineraryApi
import com.welnerix.rivoyage.crew.api.gen.ManifestApi
import com.welnerix.rivoyage.crew.api.gen.VoyagesApi

import java.util.Locale

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/** The crew API client (token-attaching interceptor + generated Retrofit services). */
class Api(private val session: CrewSession) {
    private val client = ApiClient(
        // The crew.api.url setting points the client at another server, such as a stand-in.
        System.getProperty("crew.api.url") ?: "https://crew-api.example",
        OkHttpClient.Builder().addInterceptor(
            Interceptor { chain ->
                val token = session.token
                // Sends only the language code of the default locale, for example "en" for an
                // English (UK) locale, with no region part.
                val builder = chain.request().newBuilder()
                    .header("Accept-Language", Locale.getDefault().language)
                    .header("X-Rivoyage-Client", clientHeader("crew", "0.4.0"))
                // With no token, no Authorization header is added and the request goes out
                // unauthenticated.
                if (token != null) builder.header("Authorization", "Bearer $token")
                chain.proceed(builder.build())
            }
        )
    )

    /**
     * Each service is created on first access and then reused.
     */
    val auth by lazy { client.createService(AuthApi::class.java) }
    val voyages by lazy { client.createService(VoyagesApi::class.java) }
    val itinerary by lazy { client.createService(ItineraryApi::class.java) }
    val manifest by lazy { client.createService(ManifestApi::class.java) }
}
