package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * Standard error envelope.
 */
data class ErrorBody (
    @SerializedName("error")
    val error: ErrorBodyError? = null
)
