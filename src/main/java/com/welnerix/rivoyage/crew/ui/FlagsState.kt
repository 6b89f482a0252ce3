package com.welnerix.rivoyage.crew.ui

import com.welnerix.rivoyage.crew.api.model.RedFlag

/** What the Flags screen needs to render. */

data class FlagsState(
    val loading: Boolean = true,
    /** Red flags to show. */
    val flags: List<RedFlag> = emptyList(),
    /** Display names keyed by id. */
    val names: Map<String, String> = emptyMap(),
    val error: Boolean = false,
)
