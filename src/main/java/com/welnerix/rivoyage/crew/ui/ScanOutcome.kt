package com.welnerix.rivoyage.crew.ui

import androidx.annotation.StringRes

/** The result of the last scan, shown to the crew. */
data class ScanOutcome(val ok: Boolean, val guestName: String?, val movement: String?, @StringRes val messageRes: Int)
