/*
 * Shows crew the list of red flags from the view model's state, as a spinner, an error message, an
 * empty message or a scrolling list of cards. The branches are checked in order, so loading hides
 * any error or list, and an error hides the list. Each card takes its guest's name from a map
 * keyed by the stringified guest id. Its resolve and escalate buttons pass the flag's id back to
 * the view model.
 */
package com.welnerix.rivoyage.crew.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnerix.rivoyage.crew.R
import com.welnerix.rivoyage.crew.api.model.RedFlag
import java.time.format.DateTimeFormatter

/**
 * Formats the raised time as day, short month and 24-hour time, such as "5 Mar, 14:07". Month
 * names follow the default locale.
 */
private val timeFmt = DateTimeFormatter.ofPattern("d MMM, HH:mm")

@Composable
fun FlagsScreen(viewModel: FlagsViewModel) {
    // Collected as Compose state, so the screen recomposes each time the view model publishes new
    // state.
    val state by viewModel.state.collectAsState()

    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.flags_title), style = MaterialTheme.typography.headlineSmall)

        when {
            state.loading -> Column(
                modifier = Modifier.fillMaxWidth().padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) { CircularProgressIndicator() }

            state.error -> Text(stringResource(R.string.error_generic), modifier = Modifier.padding(top = 16.dp))

            state.flags.isEmpty() -> Text(stringResource(R.string.flags_empty), modifier = Modifier.padding(top = 16.dp))

            else -> LazyColumn {
                // Rows are keyed by id so each card stays with its flag when the list changes; the
                // id is stringified to match the key type. A flag without an id is keyed by its
                // position, as lazy list keys must be unique.
                itemsIndexed(state.flags, key = { i, flag -> flag.id?.toString() ?: "#$i" }) { _, flag ->
                    val guestName = state.names[flag.guestId?.toString()]
                    // The name is null when the flag has no guest id or the map has no entry for
                    // it, and the card then shows "?". A flag without an id still gets buttons,
                    // but tapping them does nothing.
                    FlagCard(
                        flag = flag,
                        guestName = guestName,
                        onResolve = { flag.id?.let { viewModel.resolve(it) } },
                        onEscalate = { flag.id?.let { viewModel.escalate(it) } },
                    )
                }
            }
        }
    }
}

@Composable
private fun FlagCard(flag: RedFlag, guestName: String?, onResolve: () -> Unit, onEscalate: () -> Unit) {
    // A missing status counts as not open, so such a flag gets neither the error colour nor
    // buttons.
    val isOpen = flag.status?.value == "OPEN"
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp)) {
        Column(modifier = Modifier.padding(12.dp)) {
            // A flag with no known guest and no reason shows as "? — ".
            Text(
                "${guestName ?: "?"} — ${flag.reason?.value ?: ""}",
                style = MaterialTheme.typography.titleMedium,
                color = if (isOpen) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
            )
            // Gives "OPEN · 5 Mar, 14:07" when both parts are present. The separator appears only
            // with a raised time, and the line is empty if both parts are missing.
            Text(
                "${flag.status?.value ?: ""}${flag.raisedAt?.let { " · " + timeFmt.format(it) } ?: ""}",
                style = MaterialTheme.typography.bodySmall,
            )
            // Only open flags can be resolved or escalated
            if (isOpen) {
                Row {
                    TextButton(onClick = onResolve) { Text(stringResource(R.string.flags_resolve)) }
                    TextButton(onClick = onEscalate) { Text(stringResource(R.string.flags_escalate)) }
                }
            }
        }
    }
}
