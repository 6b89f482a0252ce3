package com.welnerix.rivoyage.crew.api.gen

import com.welnerix.rivoyage.crew.api.model.Album
import com.welnerix.rivoyage.crew.api.model.V1AlbumsAlbumIDLinkPostRequest
import com.welnerix.rivoyage.crew.api.model.V1AlbumsPostRequest
import com.welnerix.rivoyage.crew.api.model.V1MediaPost201Response
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import java.util.UUID

interface AlbumsApi {
    /**
     * GET v1/albums/{albumID}
     *
     * Album detail.
     * Responses: 200
     *
     * @param albumID  
     * @return [Response]<[Album]>
     */
    @GET("v1/albums/{albumID}")
    suspend fun v1AlbumsAlbumIDGet(@Path("albumID") albumID: UUID): Response<Album>

    /**
     * POST v1/albums/{albumID}/link
     *
     * Attaches this album to a voyage, route, waypoint, booking, or guest. Links are non-destructive (many-to-many) and re-claim-safe for bookings. Idempotent — linking an already-linked pair is a no-op. at least one entity id must be supplied.
     * Responses: 204, 400
     *
     * @param albumID  
     * @param v1AlbumsAlbumIDLinkPostRequest  
     * @return [Response]<[Unit]>
     */
    @POST("v1/albums/{albumID}/link")
    suspend fun v1AlbumsAlbumIDLinkPost(@Path("albumID") albumID: UUID, @Body v1AlbumsAlbumIDLinkPostRequest: V1AlbumsAlbumIDLinkPostRequest): Response<Unit>

    /**
     * PUT v1/albums/{albumID}
     *
     * Updates album metadata. On success the server emits a `shared_album force_refresh` sync invalidation carrying the members added and removed in this save at top level (`added_media_ids` / `deleted_media_ids` / `new_cover_media_id`) — the sender echoes these UUIDs directly into its pending-upload sidecar so the worker fires a targeted tombstone batch without a read-diff. Every booking sharing the album also receives the same event.
     * Responses: 200, 401, 403, 409
     *
     * @param albumID  
     * @param v1AlbumsPostRequest  
     * @return [Response]<[Album]>
     */
    @PUT("v1/albums/{albumID}")
    suspend fun v1AlbumsAlbumIDPut(@Path("albumID") albumID: UUID, @Body v1AlbumsPostRequest: V1AlbumsPostRequest): Response<Album>

    /**
     * POST v1/albums/{albumID}/unlink
     *
     * Detaches an album from any combination of links: voyage, route, waypoints, bookings, guests. Only links carried on this request are removed — the album is **never** deleted by this call, even if the unlink would orphan it. Idempotent — unlinking an absent link is a no-op. at least one entity id must be supplied.
     * Responses: 204, 400
     *
     * @param albumID  
     * @param v1AlbumsAlbumIDLinkPostRequest  
     * @return [Response]<[Unit]>
     */
    @POST("v1/albums/{albumID}/unlink")
    suspend fun v1AlbumsAlbumIDUnlinkPost(@Path("albumID") albumID: UUID, @Body v1AlbumsAlbumIDLinkPostRequest: V1AlbumsAlbumIDLinkPostRequest): Response<Unit>

    /**
     * GET v1/albums
     *
     * Albums the user **owns** (`created_by = user`). Strict ownership — albums where the user is only a member are excluded. Each element is an `Album` carrying its `share_token` so the caller can share without per-album fetches.
     * Responses: 200
     *
     * @return [Response]<[List<Album>]>
     */
    @GET("v1/albums")
    suspend fun v1AlbumsGet(): Response<List<Album>>

    /**
     * POST v1/albums
     *
     * Creates an album. The creator is the trip owner. Max 20 photos, 20 members. **Guest-authenticated tokens** — the album is **force-linked to the guest\\'s booking** (booking_id is implicit; do not submit it). This keeps every album tree-rooted at a booking for cascade, revoke, and chain-of-trust purposes. **A guest may own at most one un-aligned album.** A second attempt SHOULD return 409 Conflict so the client can surface the existing album or ask the user to unalign it first.
     * Responses: 201, 400, 409, 422
     *
     * @param v1AlbumsPostRequest  
     * @return [Response]<[Album]>
     */
    @POST("v1/albums")
    suspend fun v1AlbumsPost(@Body v1AlbumsPostRequest: V1AlbumsPostRequest): Response<Album>

    /**
     * POST v1/media
     *
     * Uploads media bytes and returns the issue URL + `index.txt` raw URL — the caller stores them as `media_url` / `media_index_url` in the local SwiftData / Room record. **`media_url` / `media_index_url` are call-scoped, not stored in album rows.** The server returns the exact **staging** paths for the uploaded bytes (`staging/<entity_type>/<entity_id>/<media_id>.<ext>`) so the sender can echo them verbatim into its pending-upload sidecar — the worker resolves source keys against live album data first (entity_type / entity_id / position), falling back to these echoed values only if the album has no matching slot. Never construct a URL or path from `media_id` yourself; the server picks the `media_id` (opaque, never sequential). The response also carries `discovered_entries` — every entry currently in `index.txt` at append time, including producers the server doesn\\'t know about; the sender stores this raw and uses it on the next `force_refresh` to rescue media orphaned by an other-device save.
     * Responses: 201
     *
     * @param `file` Any media.
     * @return [Response]<[V1MediaPost201Response]>
     */
    @Multipart
    @POST("v1/media")
    suspend fun v1MediaPost(@Part `file`: MultipartBody.Part): Response<V1MediaPost201Response>

    /**
     * GET v1/routes/{routeID}/albums
     *
     * Albums linked to the route. The caller must hold any booking on the containing voyage. Albums owned by other users are included when their `share_token_enabled=true`.
     * Responses: 200
     *
     * @param routeID  
     * @return [Response]<[List<Album>]>
     */
    @GET("v1/routes/{routeID}/albums")
    suspend fun v1RoutesRouteIDAlbumsGet(@Path("routeID") routeID: UUID): Response<List<Album>>

    /**
     * GET v1/voyages/{voyageID}/albums
     *
     * Albums linked to the voyage. The caller must hold any booking on this voyage. Albums owned by other users are included when their `share_token_enabled=true`.
     * Responses: 200
     *
     * @param voyageID  
     * @return [Response]<[List<Album>]>
     */
    @GET("v1/voyages/{voyageID}/albums")
    suspend fun v1VoyagesVoyageIDAlbumsGet(@Path("voyageID") voyageID: UUID): Response<List<Album>>

    /**
     * GET v1/waypoints/{waypointID}/albums
     *
     * Albums linked to the waypoint. The caller must hold any booking on the voyage that owns this waypoint. Albums owned by other users are included when their `share_token_enabled=true`.
     * Responses: 200
     *
     * @param waypointID  
     * @return [Response]<[List<Album>]>
     */
    @GET("v1/waypoints/{waypointID}/albums")
    suspend fun v1WaypointsWaypointIDAlbumsGet(@Path("waypointID") waypointID: UUID): Response<List<Album>>

}
