package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * Create payload for Decks.
 */
data class DeckInput (
    /** deck name */
    @SerializedName("name")
    val name: kotlin.String,

    @SerializedName("level_no")
    val levelNo: kotlin.Int? = null
)
