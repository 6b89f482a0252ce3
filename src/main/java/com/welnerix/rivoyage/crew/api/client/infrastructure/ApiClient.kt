package com.welnerix.rivoyage.crew.api.client.infrastructure

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the generated Retrofit services over one OkHttp client and the shared [Serializer]. */
class ApiClient(
    baseUrl: String,
    okHttpClientBuilder: OkHttpClient.Builder,
) {
    // Retrofit resolves the services' relative paths only under a base URL that ends in "/".
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
        .client(okHttpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(Serializer.gson))
        .build()

    fun <S> createService(serviceClass: Class<S>): S = retrofit.create(serviceClass)
}
