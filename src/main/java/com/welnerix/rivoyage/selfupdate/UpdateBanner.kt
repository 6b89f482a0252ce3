package com.welnerix.rivoyage.selfupdate

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnerix.rivoyage.selfupdate.UpdateFlow.Problem
import com.welnerix.rivoyage.selfupdate.UpdateFlow.Stage

/**
 * The in-app update banner. A slide-up strip that owns the whole flow: a new
 * release is offered, downloading shows progress, a finished download prompts the
 * install, and a failure offers a retry plus, where available, the hosted download.
 *
 * Driven by [UpdateFlow]; renders nothing while the flow is quiet. On entering the
 * foreground it asks [SelfUpdate] to re-check for an update.
 *
 * The progress bar is determinate once the download's fraction is known (an
 * indeterminate one until then).
 */
@Composable
fun UpdateBanner(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, so a stage change in the background
    // shows on return.
    val flow by SelfUpdate.flow.stage.collectAsStateWithLifecycle()

    // Re-check on every return to the foreground.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { SelfUpdate.checkOnForeground() }

    // The offset lambda returns the full height, so the strip enters and leaves from fully below
    // its slot.
    AnimatedVisibility(
        visible = flow !is Stage.Quiet,
        modifier = modifier,
        enter = slideInVertically { it },
        exit = slideOutVertically { it },
    ) {
        Surface(
            tonalElevation = 4.dp,
            shadowElevation = 12.dp,
            color = MaterialTheme.colorScheme.surfaceVariant,
        ) {
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
                // Copy the delegated state into a local once; Kotlin can't smart-cast a delegated
                // property, and each branch then sees the same stage.
                when (val stage = flow) {
                    // The exit animation keeps composing this content after the stage turns Quiet,
                    // so the strip slides out empty rather than showing the last stage.
                    Stage.Quiet -> Unit
                    is Stage.Offered -> Offered(stage)
                    is Stage.Fetching -> Fetching(stage)
                    is Stage.Ready -> Ready(stage)
                    is Stage.Applying -> Applying()
                    is Stage.Stuck -> {
                        // A hosted-download link is handed to an external viewer.
                        val openUrl: (String) -> Unit = remember(context) {
                            { url ->
                                runCatching {
                                    // With no activity able to handle the link, startActivity
                                    // throws; runCatching drops that so a bad or unhandled URL
                                    // can't crash the banner.
                                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                }
                            }
                        }
                        // The callback is remembered per context, so Stuck gets the same lambda
                        // across recompositions.
                        Stuck(stage, openUrl)
                    }
                }
            }
        }
    }
}

/** Neutral update facts shown before the bundle is fetched. */
@Composable
private fun Offered(offered: Stage.Offered) {
    Text(
        stringResource(R.string.update_message_short, offered.latest.versionName),
        style = MaterialTheme.typography.bodyMedium,
    )
    // Cap the notes at two lines so the strip stays small and the actions stay on screen.
    if (offered.latest.notes.isNotBlank()) {
        Text(
            offered.latest.notes,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = { SelfUpdate.dismiss(offered.latest) }) {
            Text(stringResource(R.string.update_later))
        }
        TextButton(onClick = { SelfUpdate.start() }) { Text(stringResource(R.string.update_now)) }
    }
}

/** Download in progress: a percent and a bar once the total size is known. */
@Composable
private fun Fetching(fetching: Stage.Fetching) {
    // A negative fraction means the total size is unknown. A known one is shown truncated, so
    // 0.437 reads as 43%.
    if (fetching.fraction >= 0f) {
        Text(
            stringResource(R.string.update_downloading_pct, (fetching.fraction * 100).toInt()),
            style = MaterialTheme.typography.bodyMedium,
        )
    } else {
        Text(stringResource(R.string.update_downloading), style = MaterialTheme.typography.bodyMedium)
    }
    Spacer(Modifier.height(8.dp))
    // This repeats the check above so the bar matches the text: determinate only for a known
    // fraction.
    if (fetching.fraction >= 0f) {
        // Ease between progress ticks so the bar slides, not jumps.
        val eased by animateFloatAsState(fetching.fraction, label = "update-progress")
        LinearProgressIndicator(progress = { eased }, modifier = Modifier.fillMaxWidth())
    } else {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}

/** The bundle is downloaded — now install. */
@Composable
private fun Ready(ready: Stage.Ready) {
    Text(
        stringResource(R.string.update_ready, ready.latest.versionName),
        style = MaterialTheme.typography.bodyMedium,
    )
    Text(
        // Tell the user which of the two install paths they are seeing — a
        // silent install, or a system confirmation.
        stringResource(
            if (UpdateInstaller.silentEligible()) R.string.update_ready_note
            else R.string.update_ready_note_confirm,
        ),
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = { SelfUpdate.hide() }) { Text(stringResource(R.string.update_later)) }
        TextButton(onClick = { SelfUpdate.install() }) { Text(stringResource(R.string.update_install_now)) }
    }
}

/** The handoff is in flight: a quiet progress bar while the state settles. */
@Composable
private fun Applying() {
    Text(stringResource(R.string.update_installing), style = MaterialTheme.typography.bodyMedium)
    // The extra note is shown only on the silent install path. The confirmation path shows just
    // the title and bar.
    if (UpdateInstaller.silentEligible()) {
        Text(
            stringResource(R.string.update_installing_note),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
    Spacer(Modifier.height(8.dp))
    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
}

/**
 * The update failed or was refused. Explain why, offer a retry, and — when a
 * browser fallback is available — point at the hosted bundle.
 */
@Composable
private fun Stuck(stuck: Stage.Stuck, onUrl: (String) -> Unit) {
    // The when covers every Problem and has no else, so a new value won't compile until it gets a
    // message here.
    val why = when (stuck.problem) {
        Problem.DOWNLOAD -> R.string.update_failed_download
        Problem.INSTALL -> R.string.update_failed_install
        Problem.REFUSED -> R.string.update_refused
    }
    Text(stringResource(why), style = MaterialTheme.typography.bodyMedium)
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(onClick = { SelfUpdate.hide() }) { Text(stringResource(R.string.update_later)) }
        // The hosted-download action appears only when a fallback URL exists for this release.
        SelfUpdate.browserFallback(stuck.latest)?.let { url ->
            TextButton(onClick = { onUrl(url) }) { Text(stringResource(R.string.update_in_browser)) }
        }
        TextButton(onClick = { SelfUpdate.start() }) { Text(stringResource(R.string.update_retry)) }
    }
}
