package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.ContactInfo
import com.welnerix.rivoyage.crew.api.model.V1ContentFactsGet200Response
import com.welnerix.rivoyage.crew.api.model.V1ContentNewsGet200Response
import com.welnerix.rivoyage.crew.api.model.V1ContentPlacesGet200Response
import com.welnerix.rivoyage.crew.api.model.JourneyDetailAllOfShip
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * cities is one comma-separated string, for example "NUE,DRE". Retrofit leaves out null query
 * parameters, so passing null for limit drops it. The default 50 is sent explicitly. The two Lang
 * enums hold the same values but are separate types, so neither can be passed in place of the
 * other.
 */
interface ContentApi {
    /**
     * GET v1/content/contact
     *
     * Returns operator contact information. No voyage required. Responses: 200
     *
     * @return [Response]<[ContactInfo]>
     */
    @GET("v1/content/contact")
    suspend fun v1ContentContactGet(): Response<ContactInfo>

    /**
     * GET v1/content/facts
     *
     * Returns curated historical and architectural facts for the given city codes, sourced from Wikidata. Falls back to language-matched local content when no Wikidata entry matches. Responses: 200
     *
     * @param cities Comma-separated city codes, e.g. &#x60;NUE,DRE&#x60; or &#x60;1,2&#x60;.
     * @param lang  (optional)
     * @return [Response]<[V1ContentFactsGet200Response]>
     */
    @GET("v1/content/facts")
    suspend fun v1ContentFactsGet(@Query("cities") cities: String, @Query("lang") lang: LangV1ContentFactsGet? = null): Response<V1ContentFactsGet200Response>

    /**
     * GET v1/content/news
     *
     * Returns recent news headlines, optionally filtered by river or country. Responses: 200
     *
     * @param river  (optional)
     * @param country  (optional)
     * @param limit  (optional, default to 50)
     * @param lang  (optional)
     * @return [Response]<[V1ContentNewsGet200Response]>
     */
    @GET("v1/content/news")
    suspend fun v1ContentNewsGet(@Query("river") river: String? = null, @Query("country") country: String? = null, @Query("limit") limit: Int? = 50, @Query("lang") lang: LangV1ContentNewsGet? = null): Response<V1ContentNewsGet200Response>

    /**
     * GET v1/content/places
     *
     * Returns a place registry: all cities with their geographic coordinates, and currently supported rivers with available city pairs. Combines the city and river registries into a single atomic mobile bootstrap call. Responses: 200
     *
     * @return [Response]<[V1ContentPlacesGet200Response]>
     */
    @GET("v1/content/places")
    suspend fun v1ContentPlacesGet(): Response<V1ContentPlacesGet200Response>

    /**
     * GET v1/content/ships
     *
     * No auth required. Used by reconciliation flow before voyages data is received.
     * Responses: 200
     *
     * @return [Response]<[List<JourneyDetailAllOfShip>]>
     */
    @GET("v1/content/ships")
    suspend fun v1ContentShipsGet(): Response<List<JourneyDetailAllOfShip>>

    /**
     * Languages supported for localized output.
     *
     * Values: de,en,fr,it,ru,sr
     */
    enum class LangV1ContentFactsGet(val value: kotlin.String) {
        // Query values come from toString(), which is the constant's name. @SerializedName affects
        // only JSON. Renaming a constant therefore changes the lang sent, so keep each name equal
        // to its value.
        @SerializedName("de")
        de("de"),
        @SerializedName("en")
        en("en"),
        @SerializedName("fr")
        fr("fr"),
        @SerializedName("it")
        it("it"),
        @SerializedName("ru")
        ru("ru"),
        @SerializedName("sr")
        sr("sr");
    }

    /**
     * Languages supported for localized output.
     *
     * Values: de,en,fr,it,ru,sr
     */
    enum class LangV1ContentNewsGet(val value: kotlin.String) {
        /**
         * As with LangV1ContentFactsGet, the constant name is what reaches the query string.
         */
        @SerializedName("de")
        de("de"),
        @SerializedName("en")
        en("en"),
        @SerializedName("fr")
        fr("fr"),
        @SerializedName("it")
        it("it"),
        @SerializedName("ru")
        ru("ru"),
        @SerializedName("sr")
        sr("sr");
    }
}
