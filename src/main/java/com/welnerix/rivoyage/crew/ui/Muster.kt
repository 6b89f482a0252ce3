/*
 * Draws the crew muster screen from a view model's state. Each new state redraws the screen, which
 * shows one of three views: a spinner while loading, a list of waypoint cards when none is
 * selected, or the report for the selected waypoint. Taps and buttons call the view model's
 * select, reconcile, signOff, markMissing and markLeftBehind methods; their effect returns only as
 * a new state. The report is split into guest sections by a LazyListScope extension, which adds a
 * header and rows only for sections that have guests.
 */
package com.welnerix.rivoyage.crew.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnerix.rivoyage.crew.R
import com.welnerix.rivoyage.crew.api.model.GuestStatus
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * The pattern gives text such as "5 Mar, 14:30". The month name follows the default locale, and
 * the time stays in the value's own offset with no conversion to the device zone.
 */
private val timeFmt = DateTimeFormatter.ofPattern("d MMM, HH:mm")

/**
 * A null time becomes a dash, so a waypoint with no all-aboard time still gets a label.
 */
private fun fmt(t: OffsetDateTime?): String = t?.format(timeFmt) ?: "—"

/**
 * Muster screen: first a waypoint picker, then the server's reconciliation report for the
 * selected waypoint, with per-guest sections (missing, ashore, not boarded, segment ended,
 * not yet expected, aboard) and the captain's sign-off.
 */
@Composable
fun MusterScreen(viewModel: MusterViewModel) {
    // The `by` delegate reads the current state, and each emission from the view model recomposes
    // this screen.
    val state by viewModel.state.collectAsState()

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            stringResource(R.string.muster_title),
            style = MaterialTheme.typography.headlineSmall,
        )

        // Branch order matters: loading is tested first, so the spinner replaces both the picker
        // and the report even when a waypoint is already selected.
        when {
            state.loading -> {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(32.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CircularProgressIndicator()
                }
            }

            state.selected == null -> {
                // Waypoint picker — tap the segment you're boarding for.
                LazyColumn {
                    // Keys come from waypoint ids, so two waypoints with the same id would break
                    // the list, since LazyColumn rejects duplicate keys.
                    items(state.waypoints, key = { it.id.toString() }) { wp ->
                        Card(
                            onClick = { viewModel.select(wp) },
                            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                        ) {
                            Column(modifier = Modifier.padding(12.dp)) {
                                Text(wp.name, style = MaterialTheme.typography.titleMedium)
                                Text(
                                    stringResource(R.string.muster_all_aboard, fmt(wp.allAboardUtc)),
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                // Selected waypoint: server reconciliation report.
                ReportView(
                    state,
                    viewModel::reconcile,
                    viewModel::signOff,
                    viewModel::markMissing,
                    viewModel::markLeftBehind,
                )
            }
        }

        // The error line sits outside the `when`, so it shows under whichever view is active, the
        // spinner included.
        if (state.error) {
            Text(
                stringResource(R.string.error_generic),
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.error,
            )
        }
    }
}

@Composable
private fun ReportView(
    state: MusterState,
    onReconcile: () -> Unit,
    onSignOff: () -> Unit,
    onMarkMissing: (UUID) -> Unit,
    onMarkLeftBehind: (UUID) -> Unit,
) {
    // The caller only reaches this when a waypoint is selected; the guard turns a null selection
    // into an empty view.
    val selected = state.selected ?: return
    Column(verticalArrangement = Arrangement.Top) {
        Text(
            "${selected.name} — ${stringResource(R.string.muster_all_aboard, fmt(selected.allAboardUtc))}",
        )

        val report = state.report
        // With no report and no request in progress, only the heading line is drawn, with no
        // counts, buttons or sections.
        if (report == null) {
            // Fetching the first report.
            if (state.busy) {
                CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            }
        } else {
            // Null counts from the server show as 0, so a report without capacity data shows both
            // numbers as zero.
            val aboardCount = report.aboardCount ?: 0
            val capacityMax = report.capacityMax ?: 0
            // The count turns to the error colour only when capacityExceeded is exactly true; null
            // counts as not exceeded.
            Text(
                stringResource(R.string.muster_counts, aboardCount, capacityMax),
                modifier = Modifier.padding(vertical = 6.dp),
                style = MaterialTheme.typography.titleMedium,
                color = if (report.capacityExceeded == true)
                    MaterialTheme.colorScheme.error
                else MaterialTheme.colorScheme.onSurface,
            )

            Row(verticalAlignment = Alignment.Top) {
                // Reconcile stays usable after sign-off; only `busy` disables it, so a new request
                // can't start from here while one is running.
                Button(
                    onClick = onReconcile,
                    enabled = !state.busy,
                ) {
                    Text(stringResource(R.string.muster_reconcile))
                }
                // Captain sign-off; disabled once signed off.
                Button(
                    onClick = onSignOff,
                    enabled = !state.busy && !state.signedOff,
                    modifier = Modifier.padding(start = 8.dp),
                ) {
                    Text(
                        stringResource(
                            if (state.signedOff) R.string.muster_signed_off
                            else R.string.muster_sign_off
                        )
                    )
                }
            }
            // The captain-only notice depends on its own flag, so it shows under the buttons
            // whatever the sign-off state is.
            if (state.notAuthorized) {
                Text(
                    stringResource(R.string.muster_captain_only),
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // Sections always appear in this fixed order, and only the missing section is marked
            // critical, which gives it an error-coloured header.
            LazyColumn {
                musterSection(R.string.muster_missing, report.missing.orEmpty(), critical = true)
                musterSection(R.string.muster_ashore, report.ashore.orEmpty(), critical = false,
                    action = { g -> Button(onClick = { g.guestId?.let { onMarkLeftBehind(it) } }, enabled = !state.busy) {
                        Text(stringResource(R.string.muster_left_behind))
                    }
                    })
                musterSection(R.string.muster_not_boarded, report.notBoarded.orEmpty(), critical = false)
                musterSection(R.string.muster_segment_ended, report.segmentEnded.orEmpty(), critical = false)
                musterSection(R.string.muster_not_yet_expected, report.notYetExpected.orEmpty(), critical = false)
                // Only the aboard section offers mark-missing; the ashore section offers
                // left-behind, and the other sections have no action.
                musterSection(R.string.muster_aboard_section, report.aboard.orEmpty(), critical = false,
                    action = { g ->
                        Button(onClick = { g.guestId?.let { onMarkMissing(it) } }, enabled = !state.busy) {
                            Text(stringResource(R.string.muster_mark_missing))
                        }
                    })
            }
        }
    }
}

/** One roster section: a header, then one row per guest with on-tour/exit/overdue flags and an optional action. */
private fun LazyListScope.musterSection(
    titleRes: Int,
    guests: List<GuestStatus>,
    critical: Boolean,
    action: (@Composable (GuestStatus) -> Unit)? = null,
) {
    // An empty section adds no items, not even its header, so the list shows only sections that
    // have guests.
    if (guests.isEmpty()) return
    // Including the string resource id in the key keeps each section's header key distinct from
    // the others.
    item(key = "header-$titleRes") {
        SectionHeader(titleRes, guests.size, critical)
    }
    // The key is the guestId followed by the section's resource id, so a guest listed in two
    // sections still gets two different keys.
    items(guests, key = { "${it.guestId}$titleRes" }) { g ->
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A missing display name shows as "?"; the weight gives the name the leftover width
            // and pushes flags and the action to the row's end.
            Text(g.displayName ?: "?", modifier = Modifier.weight(1f))
            // Each flag is drawn only when it is exactly true; null and false both hide it.
            if (g.onExcursion == true) {
                Text(
                    stringResource(R.string.muster_on_tour),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.secondary,
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
            if (g.exitUnconfirmed == true) {
                Text(
                    stringResource(R.string.muster_exit_unconfirmed),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.tertiary,
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
            if (g.overdue == true) {
                Text(
                    stringResource(R.string.muster_overdue),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.error,
                )
            }
            // Rows in sections without an action get no button.
            action?.invoke(g)
        }
    }
}

@Composable
private fun SectionHeader(titleRes: Int, count: Int, critical: Boolean) {
    // The header is the section title followed by the guest count in brackets; a section with
    // three guests ends in " (3)".
    Text(
        text = "${stringResource(titleRes)} ($count)",
        modifier = Modifier.padding(top = 10.dp, bottom = 4.dp),
        style = MaterialTheme.typography.titleMedium,
        color = if (critical) MaterialTheme.colorScheme.error
        else MaterialTheme.colorScheme.onSurface,
    )
}
