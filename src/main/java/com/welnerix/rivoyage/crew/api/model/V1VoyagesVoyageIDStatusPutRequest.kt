/*
 * Request body carrying the new voyage status, which cannot be null.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class V1VoyagesVoyageIDStatusPutRequest (
    @SerializedName("status")
    val status: VoyageStatus,
)
