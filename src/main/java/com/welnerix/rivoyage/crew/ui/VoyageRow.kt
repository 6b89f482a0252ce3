package com.welnerix.rivoyage.crew.ui

import java.time.OffsetDateTime
import java.util.UUID

/** A voyage listed for selection, labelled by its route name and departure time. */
data class VoyageRow(val id: UUID, val label: String, val departs: OffsetDateTime)
