/*
 * Request body with optional notes, null unless set.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class V1RedFlagsFlagIDResolvePostRequest (

    @SerializedName("notes")
    val notes: kotlin.String? = null
)
