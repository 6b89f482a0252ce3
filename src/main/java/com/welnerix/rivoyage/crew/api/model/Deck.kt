/*
 * Holds one deck as Gson reads and writes it: a name, the deck's own UUID, the UUID of its ship
 * and an optional level number.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class Deck (
    /** deck name */
    @SerializedName("name")
    val name: kotlin.String,

    @SerializedName("id")
    val id: java.util.UUID,

    @SerializedName("ship_id")
    val shipId: java.util.UUID,

    @SerializedName("level_no")
    val levelNo: kotlin.Int? = null
)
