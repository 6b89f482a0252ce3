/*
 * Holds the optional status string that Gson reads from a JSON response body.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class HealthzGet200Response(

    @SerializedName("status")
    val status: kotlin.String? = null

) {

}
