/*
 * Shows the voyages from VoyagesViewModel as tappable cards, with a spinner while they load. Below
 * them come a not-scoped warning, a sign-out button with an optional queued-scan line, and the
 * self-update status row. Tapping a card passes the voyage id to select, and the button calls
 * signOut. Every value shown is read from the view model's collected state.
 */
package com.welnerix.rivoyage.crew.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnerix.rivoyage.crew.R
import com.welnerix.rivoyage.selfupdate.UpdateStatusRow
import java.time.format.DateTimeFormatter

/**
 * Formats times like "17 Dec, 10:00"; the month name follows the default locale.
 */
private val timeFmt = DateTimeFormatter.ofPattern("d MMM, HH:mm")

/** Voyage choice, sign-out, and the self-update status row at the foot. */
@Composable
fun VoyagesScreen(viewModel: VoyagesViewModel) {
    val state by viewModel.state.collectAsState()

    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.voyages_title), style = MaterialTheme.typography.headlineSmall)

        // While loading, the spinner takes the list's place entirely.
        if (state.loading) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) { CircularProgressIndicator() }
        } else {
            // weight(1f) gives the list the remaining height, so the warning, the button and the
            // update row stay at the foot.
            LazyColumn(modifier = Modifier.weight(1f)) {
                // Keying by the voyage id lets each card keep its identity when the list changes.
                items(state.voyages, key = { it.id.toString() }) { voyage ->
                    Card(
                        onClick = { viewModel.select(voyage.id) },
                        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    ) {
                        Column(modifier = Modifier.padding(12.dp)) {
                            Text(voyage.label, style = MaterialTheme.typography.titleMedium)
                            Text(timeFmt.format(voyage.departs), style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
        // Shown independently of loading, under the list or the spinner.
        if (state.notScoped) {
            Text(
                stringResource(R.string.voyages_not_scoped),
                color = MaterialTheme.colorScheme.error,
                modifier = Modifier.padding(vertical = 8.dp),
            )
        }
        // Disabled while signingOut so repeated taps do not start a second sign-out.
        OutlinedButton(onClick = viewModel::signOut, enabled = !state.signingOut) {
            Text(stringResource(R.string.voyages_sign_out))
        }
        // The line appears only when the count is non-null, and the number fills voyages_queued's
        // format argument, e.g. 3.
        state.signOutBlockedCount?.let {
            Text(stringResource(R.string.voyages_queued, it), style = MaterialTheme.typography.bodySmall)
        }
        // The update status row sits last in the column.
        UpdateStatusRow(Modifier.padding(top = 8.dp))
    }
}
