/*
 * Forms a JSON body that names an owner by its kind and UUID; both values are required.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class V1AlbumsAlbumIDLinkPostRequest(

    @field:SerializedName("owner_type")
    val ownerType: OwnerType,

    @field:SerializedName("owner_id")
    val ownerId: UUID
) {

    /**
     * Values: ROUTE,WAYPOINT_TEMPLATE,SHIP,VOYAGE
     */
    enum class OwnerType(val value: kotlin.String) {

        /**
         * Gson writes and reads these constants by the uppercase names in the annotations, so the
         * JSON text matches the constant names exactly.
         */
        @SerializedName(value = "ROUTE")
        ROUTE("ROUTE"),

        @SerializedName(value = "WAYPOINT_TEMPLATE")
        WAYPOINT_TEMPLATE("WAYPOINT_TEMPLATE"),

        @SerializedName(value = "SHIP")
        SHIP("SHIP"),

        @SerializedName(value = "VOYAGE")
        VOYAGE("VOYAGE");
    }

}
