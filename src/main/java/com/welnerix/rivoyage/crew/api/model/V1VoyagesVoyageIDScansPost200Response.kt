/*
 * Wraps the per-scan results list returned for a scan submission.
 */
package com.welnerix.rivoyage.crew.api.model

import com.google.gson.annotations.SerializedName

data class V1VoyagesVoyageIDScansPost200Response (
    @SerializedName("results")
    val
    results: List<ScanResult>? = null,
)
