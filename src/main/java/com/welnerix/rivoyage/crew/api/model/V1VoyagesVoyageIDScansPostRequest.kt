/*
 * Request body sending a batch of scans under the JSON key scans.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class V1VoyagesVoyageIDScansPostRequest (
    @SerializedName("scans")
    val scans: List<ScanSubmission>,
)
