package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.Favourite
import com.welnerix.rivoyage.crew.api.model.FavouriteInput
import com.welnerix.rivoyage.crew.api.model.V1FavoritesGet200Response
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Favourites
 */
interface FavouritesApi {
    /**
     * Remove favourite
     *
     * @param favouriteID 
     * @return [Response]<[Unit]>
     */
    @DELETE("v1/favorites/{favouriteID}")
    suspend fun v1FavoritesFavouriteIDDelete(
        @Path("favouriteID") favouriteID: java.util.UUID,
    ): Response<Unit>

    /**
     * List favourites
     *
     * @return [Response]<[V1FavoritesGet200Response]>
     */
    @GET("v1/favorites")
    suspend fun v1FavoritesGet(
    ): Response<V1FavoritesGet200Response>

    /**
     * Upsert favourite
     *
     * @param favouriteInput 
     * @return [Response]<[Favourite]>
     */
    @PUT("v1/favorites")
    suspend fun v1FavoritesPut(
        @Body favouriteInput: FavouriteInput,
    ): Response<Favourite>

}
