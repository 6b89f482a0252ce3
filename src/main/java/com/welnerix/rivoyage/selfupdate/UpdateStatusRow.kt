/*
 * Renders one row with the installed version, the outcome of the latest check and, when
 * SelfUpdate.enabled is true, a button that runs SelfUpdate.checkNow in a coroutine. Two
 * remembered values local to this composable hold the check state: result picks the status line,
 * and checking disables the button while a check runs.
 */
package com.welnerix.rivoyage.selfupdate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch

/**
 * A small self-update indicator: shows the installed version label, the result of the
 * last check, and a check button (only when self-update is enabled in this build).
 */
@Composable
fun UpdateStatusRow(modifier: Modifier = Modifier) {
    // The scope is tied to this composable, so a check still running when the row leaves
    // composition is cancelled and its result is never stored.
    val scope = rememberCoroutineScope()
    // Starts as null, so no status line shows until the first check finishes.
    var result by remember { mutableStateOf<SelfUpdate.CheckResult?>(null) }
    var checking by remember { mutableStateOf(false) }

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the text column the remaining width, which keeps the button at the
        // row's end.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            Text(
                text = stringResource(R.string.update_version, SelfUpdate.getInstalledVersion()),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // Only UP_TO_DATE and FAILED draw a line; null and any other result draw nothing.
            when (result) {
                SelfUpdate.CheckResult.UP_TO_DATE ->
                    Text(
                        stringResource(R.string.update_uptodate),
                        style = MaterialTheme.typography.bodySmall,
                    )
                SelfUpdate.CheckResult.FAILED ->
                    Text(
                        stringResource(R.string.update_failed),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.error,
                    )
                else -> Unit
            }
        }

        // When this is false no check can start, so result stays null and only the version line
        // shows.
        if (SelfUpdate.enabled) {
            // Setting checking before launching disables the button at once, so a quick double tap
            // cannot start a second check.
            TextButton(
                onClick = {
                    checking = true
                    scope.launch {
                        // Each finished check replaces the previous result, so the status line
                        // always reflects the latest one.
                        result = SelfUpdate.checkNow()
                        checking = false
                    }
                },
                enabled = !checking,
            ) { Text(stringResource(R.string.update_check)) }
        }
    }
}
