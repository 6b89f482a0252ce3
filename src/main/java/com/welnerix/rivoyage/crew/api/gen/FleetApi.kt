package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.Cabin
import com.welnerix.rivoyage.crew.api.model.CabinCategory
import com.welnerix.rivoyage.crew.api.model.CabinCategoryInput
import com.welnerix.rivoyage.crew.api.model.CabinInput
import com.welnerix.rivoyage.crew.api.model.Deck
import com.welnerix.rivoyage.crew.api.model.DeckInput
import com.welnerix.rivoyage.crew.api.model.Ship
import com.welnerix.rivoyage.crew.api.model.ShipInput
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Fleet: ships, cabin categories, decks, cabins
 */
interface FleetApi {
    /**
     * List cabins for category
     *
     * @param categoryID 
     * @return [Response]<[kotlin.collections.List<Cabin>]>
     */
    @GET("v1/cabin-categories/{categoryID}/cabins")
    suspend fun v1CabinCategoriesCategoryIDCabinsGet(
        @Path("categoryID") categoryID: java.util.UUID,
    ): Response<kotlin.collections.List<Cabin>>

    /**
     * Read category
     *
     * @param categoryID 
     * @return [Response]<[CabinCategory]>
     */
    @GET("v1/cabin-categories/{categoryID}")
    suspend fun v1CabinCategoriesCategoryIDGet(
        @Path("categoryID") categoryID: java.util.UUID,
    ): Response<CabinCategory>

    /**
     * Upsert category
     *
     * @param categoryID 
     * @param cabinCategoryInput 
     * @return [Response]<[CabinCategory]>
     */
    @PUT("v1/cabin-categories/{categoryID}")
    suspend fun v1CabinCategoriesCategoryIDPut(
        @Path("categoryID") categoryID: java.util.UUID,
        @Body cabinCategoryInput: CabinCategoryInput,
    ): Response<CabinCategory>

    /**
     * Read cabin
     *
     * @param cabinID 
     * @return [Response]<[Cabin]>
     */
    @GET("v1/cabins/{cabinID}")
    suspend fun v1CabinsCabinIDGet(
        @Path("cabinID") cabinID: java.util.UUID,
    ): Response<Cabin>

    /**
     * Upsert cabin
     *
     * @param cabinID 
     * @param cabinInput 
     * @return [Response]<[Cabin]>
     */
    @PUT("v1/cabins/{cabinID}")
    suspend fun v1CabinsCabinIDPut(
        @Path("cabinID") cabinID: java.util.UUID,
        @Body cabinInput: CabinInput,
    ): Response<Cabin>

    /**
     * List cabins on deck
     *
     * @param deckID 
     * @return [Response]<[kotlin.collections.List<Cabin>]>
     */
    @GET("v1/decks/{deckID}/cabins")
    suspend fun v1DecksDeckIDCabinsGet(
        @Path("deckID") deckID: java.util.UUID,
    ): Response<kotlin.collections.List<Cabin>>

    /**
     * Create cabin on deck
     *
     * @param deckID 
     * @param cabinInput 
     * @return [Response]<[Cabin]>
     */
    @POST("v1/decks/{deckID}/cabins")
    suspend fun v1DecksDeckIDCabinsPost(
        @Path("deckID") deckID: java.util.UUID,
        @Body cabinInput: CabinInput,
    ): Response<Cabin>

    /**
     * Read deck
     *
     * @param deckID 
     * @return [Response]<[Deck]>
     */
    @GET("v1/decks/{deckID}")
    suspend fun v1DecksDeckIDGet(
        @Path("deckID") deckID: java.util.UUID,
    ): Response<Deck>

    /**
     * Upsert deck
     *
     * @param deckID 
     * @param deckInput 
     * @return [Response]<[Deck]>
     */
    @PUT("v1/decks/{deckID}")
    suspend fun v1DecksDeckIDPut(
        @Path("deckID") deckID: java.util.UUID,
        @Body deckInput: DeckInput,
    ): Response<Deck>

    /**
     * List ships
     *
     * @return [Response]<[kotlin.collections.List<Ship>]>
     */
    @GET("v1/ships")
    suspend fun v1ShipsGet(
    ): Response<kotlin.collections.List<Ship>>

    /**
     * Create ship
     *
     * @param shipInput 
     * @return [Response]<[Ship]>
     */
    @POST("v1/ships")
    suspend fun v1ShipsPost(
        @Body shipInput: ShipInput,
    ): Response<Ship>

    /**
     * List cabin categories for ship
     *
     * @param shipID 
     * @return [Response]<[kotlin.collections.List<CabinCategory>]>
     */
    @GET("v1/ships/{shipID}/cabin-categories")
    suspend fun v1ShipsShipIDCabinCategoriesGet(
        @Path("shipID") shipID: java.util.UUID,
    ): Response<kotlin.collections.List<CabinCategory>>

    /**
     * Create cabin category on ship
     *
     * @param shipID 
     * @param cabinCategoryInput 
     * @return [Response]<[CabinCategory]>
     */
    @POST("v1/ships/{shipID}/cabin-categories")
    suspend fun v1ShipsShipIDCabinCategoriesPost(
        @Path("shipID") shipID: java.util.UUID,
        @Body cabinCategoryInput: CabinCategoryInput,
    ): Response<CabinCategory>

    /**
     * List decks on ship
     *
     * @param shipID 
     * @return [Response]<[kotlin.collections.List<Deck>]>
     */
    @GET("v1/ships/{shipID}/decks")
    suspend fun v1ShipsShipIDDecksGet(
        @Path("shipID") shipID: java.util.UUID,
    ): Response<kotlin.collections.List<Deck>>

    /**
     * Create deck on ship
     *
     * @param shipID 
     * @param deckInput 
     * @return [Response]<[Deck]>
     */
    @POST("v1/ships/{shipID}/decks")
    suspend fun v1ShipsShipIDDecksPost(
        @Path("shipID") shipID: java.util.UUID,
        @Body deckInput: DeckInput,
    ): Response<Deck>

    /**
     * Read ship
     *
     * @param shipID 
     * @return [Response]<[Ship]>
     */
    @GET("v1/ships/{shipID}")
    suspend fun v1ShipsShipIDGet(
        @Path("shipID") shipID: java.util.UUID,
    ): Response<Ship>

    /**
     * Upsert ship
     *
     * @param shipID 
     * @param shipInput 
     * @return [Response]<[Ship]>
     */
    @PUT("v1/ships/{shipID}")
    suspend fun v1ShipsShipIDPut(
        @Path("shipID") shipID: java.util.UUID,
        @Body shipInput: ShipInput,
    ): Response<Ship>

}
