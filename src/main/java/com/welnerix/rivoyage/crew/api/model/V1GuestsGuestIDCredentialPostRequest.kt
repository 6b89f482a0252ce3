/*
 * Request body with one optional credential kind, app or printed; constructing it in Kotlin
 * without an argument gives app.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

/**
 * @param kind Optional; defaults to [Kind.app].
 */
data class V1GuestsGuestIDCredentialPostRequest (

    @SerializedName("kind")
    val kind: V1GuestsGuestIDCredentialPostRequest.Kind? = Kind.app
) {

    /**
     * Values: `app`,`printed`
     */
    enum class Kind(val value: kotlin.String) {
        @SerializedName("app") app("app"),
        @SerializedName("printed") printed("printed");
    }

}
