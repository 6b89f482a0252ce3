/*
 * Carries a response with a list of sent entries and a language; both fields, and each item of the
 * list, may be null.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class V1AdminMailSamplesPost200Response(

    @field:SerializedName("sent")
    val sent: kotlin.collections.List<kotlin.String?>? = null,

    @field:SerializedName("lang")
    val lang: kotlin.String? = null
)
