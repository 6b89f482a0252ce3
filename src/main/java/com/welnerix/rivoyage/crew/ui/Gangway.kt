/*
 * Decides which gangway movement a person's presence state calls for and checks it against an
 * itinerary segment. It also draws the gangway screen from the view model's state. The screen
 * collects that state and shows a spinner or an error and stops there. Otherwise it shows the
 * headcounts, the officer's own presence toggle, a waypoint picker, the pending-sync count, scan
 * and tour controls, the live scanner, the last scan outcome and the presence list. Decoded badge
 * text goes from the barcode view to viewModel.onScan, and results come back through
 * state.lastOutcome.
 */
package com.welnerix.rivoyage.crew.ui

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.welnerix.rivoyage.crew.R
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * The activity an embark/disembark scan moves someone to, derived from their
 * presence state. Null means they have disembarked for good, so scanning them
 * must do nothing. No state yet counts as not boarded; any other state returns aboard.
 */
public fun nextMovement(presenceState: String?): String? = when (presenceState) {
  // Matching is exact and case-sensitive, so a lower-case "aboard" is not "ABOARD" and falls to
  // the else branch, giving RETURN_ABOARD.
  null -> "CHECK_IN"
  "NOT_BOARDED" -> "CHECK_IN"
  "ABOARD" -> "GO_ASHORE"
  "DISEMBARKED" -> null
  else -> "RETURN_ABOARD"
}

/**
 * Where [seq] sits relative to the guest's itinerary segment. With no segment
 * or no [seq] the next movement is allowed as is.
 */
public fun eligibility(
  presenceState: String?,
  segment: GuestSegment?,
  seq: Int?,
): Eligibility {
  // The disembarked check runs before any segment check, so a disembarked guest gets Disembarked
  // even when segment or seq is null.
  val activity =
    nextMovement(presenceState) ?: return Eligibility.Disembarked
  // For example, presenceState "ABOARD" with no segment gives Move("GO_ASHORE") without the
  // final-exit flag.
  if (segment == null || seq == null) return Eligibility.Move(activity)
  // embarkSeq is inclusive. With embarkSeq 2, seq 1 gives NotYetStarted whatever the activity,
  // while seq 2 passes.
  if (seq < segment.embarkSeq) return Eligibility.NotYetStarted
  // disembarkSeq already counts as over. With disembarkSeq 5, seq 5 is over and seq 4 is the last
  // normal stop.
  val segmentOver = seq >= segment.disembarkSeq
  // Going ashore stays allowed after the segment ends but is flagged as the final exit. With
  // embarkSeq 2, disembarkSeq 5 and seq 6, an aboard guest gets Move("GO_ASHORE", true).
  if (segmentOver && activity == "GO_ASHORE") {
    return Eligibility.Move(activity, true)
  }
  // Any other activity past the segment is refused. For example, CHECK_IN at seq 5 with
  // disembarkSeq 5 gives SegmentEnded.
  if (segmentOver) return Eligibility.SegmentEnded
  return Eligibility.Move(activity)
}

// The gangway: badge scans, headcount counters, and who is ashore.

@Composable
public fun GangwayScreen(
  viewModel: GangwayViewModel,
  cameraGranted: Boolean,
  onRequestCamera: () -> Unit,
  onOpenMuster: () -> Unit,
  onOpenFlags: () -> Unit,
) {
  // The screen recomposes whenever the view model's state emits a new value.
  val state by viewModel.state.collectAsState()

  Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      Text(
        text = stringResource(R.string.gangway_title),
        style = MaterialTheme.typography.headlineSmall,
        modifier = Modifier.weight(1f)
      )
      TextButton(onClick = onOpenMuster) { Text(stringResource(R.string.muster_open)) }
      TextButton(onClick = onOpenFlags) { Text(stringResource(R.string.flags_title)) }
    }

    // Loading is checked before error, so a state that is both loading and in error shows only the
    // spinner.
    if (state.loading) {
      Column(
        modifier = Modifier.fillMaxWidth().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        CircularProgressIndicator()
      }
      // This return leaves only the Column's content lambda, so nothing below it is drawn while
      // loading.
      return@Column
    }
    if (state.error) {
      Text(stringResource(R.string.error_generic), modifier = Modifier.padding(top = 16.dp))
      // On error, the counters, scanner and presence list are skipped too.
      return@Column
    }

    Row(verticalAlignment = Alignment.Top) {
      Text(
        text = stringResource(R.string.gangway_aboard, state.aboard),
        style = MaterialTheme.typography.titleMedium
      )
      Text(
        text = stringResource(R.string.gangway_ashore, state.ashore),
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier.padding(start = 16.dp)
      )
    }
    // The format string takes two values: pob first, then staffAboard.
    Text(
      text = stringResource(R.string.gangway_pob, state.pob, state.staffAboard),
      style = MaterialTheme.typography.bodyMedium
    )
    // The officer's own presence, then the waypoint picker.
    OutlinedButton(onClick = viewModel::toggleMyPresence, modifier = Modifier.padding(top = 4.dp)) {
      // The label offers the opposite of the current state. Only "ABOARD" offers going ashore; any
      // other value, null included, offers coming aboard.
      Text(
        stringResource(
          if (state.myState == "ABOARD") {
            R.string.gangway_me_ashore
          } else {
            R.string.gangway_me_aboard
          }
        )
      )
    }
    if (state.waypoints.isNotEmpty()) {
      Text(
        text = stringResource(R.string.gangway_waypoint),
        style = MaterialTheme.typography.labelMedium,
        modifier = Modifier.padding(top = 6.dp)
      )
      LazyRow {
        // Keys must be unique within the list, and Lazy lists fail on duplicate keys, so waypoint
        // ids must not repeat.
        items(state.waypoints, key = { it.id.toString() }) { waypoint ->
          OutlinedButton(
            onClick = { viewModel.selectWaypoint(waypoint) },
            modifier = Modifier.padding(end = 4.dp)
          ) {
            // The checkmark marks the waypoint whose id equals currentWaypoint's id. When
            // currentWaypoint is null, none is marked.
            Text(if (state.currentWaypoint?.id == waypoint.id) "✓ ${waypoint.name}" else waypoint.name)
          }
        }
      }
    }
    // The pending-sync line is hidden when the count is zero.
    if (state.pendingSync > 0) {
      Text(
        stringResource(R.string.gangway_pending, state.pendingSync),
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.secondary
      )
    }

    Row(verticalAlignment = Alignment.CenterVertically) {
      // Without camera permission, a tap asks for the camera and leaves the scanning flag
      // unchanged.
      Button(
        onClick = {
          if (cameraGranted) viewModel.setScanning(!state.scanning) else onRequestCamera()
        },
        modifier = Modifier.padding(vertical = 8.dp)
      ) {
        Text(
          stringResource(if (state.scanning) R.string.gangway_stop_scan else R.string.gangway_scan)
        )
      }
      FilterChip(
        selected = state.tourMode,
        onClick = { viewModel.setTourMode(!state.tourMode) },
        label = { Text(stringResource(R.string.gangway_tour)) },
        modifier = Modifier.padding(start = 12.dp)
      )
    }
    if (!cameraGranted) {
      Text(
        stringResource(R.string.gangway_camera_needed),
        style = MaterialTheme.typography.bodySmall
      )
    }

    // The scanning flag can stay true after permission is lost. Checking both values removes the
    // scanner in that case.
    if (state.scanning && cameraGranted) {
      ScannerView(
        onScan = viewModel::onScan,
        modifier = Modifier.fillMaxWidth().height(280.dp)
      )
    }

    // The card appears only once an outcome exists.
    state.lastOutcome?.let { OutcomeCard(it) }

    Text(
      text = stringResource(R.string.presence_title),
      style = MaterialTheme.typography.titleMedium,
      modifier = Modifier.padding(top = 12.dp)
    )
    LazyColumn {
      // Guest ids are the item keys: unique, so guests who share a name still get a row each.
      items(state.presence, key = { it.first }) { entry ->
        val (_, name, presenceState) = entry
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
          Text(text = name, modifier = Modifier.weight(1f))
          Text(
            text = presenceState,
            style = MaterialTheme.typography.bodySmall
          )
        }
      }
    }
  }
}

@Composable
private fun OutcomeCard(outcome: ScanOutcome) {
  // A successful outcome uses the primary container colour, and a failure uses the error container
  // colour.
  val container =
    if (outcome.ok) {
      MaterialTheme.colorScheme.primaryContainer
    } else {
      MaterialTheme.colorScheme.errorContainer
    }
  Card(
    modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
    colors = CardDefaults.cardColors(containerColor = container)
  ) {
    Column(modifier = Modifier.padding(12.dp)) {
      // The name line is left out when the outcome carries no guest name.
      outcome.guestName?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
      Text(stringResource(outcome.messageRes), style = MaterialTheme.typography.bodyMedium)
    }
  }
}

@Composable
private fun ScannerView(onScan: (String) -> Unit, modifier: Modifier = Modifier) {
  // Keeping the view in state means setting it inside factory triggers recomposition. That
  // restarts the effect below with a non-null key.
  var scanner by remember { mutableStateOf<DecoratedBarcodeView?>(null) }
  AndroidView(
    factory = { context ->
      DecoratedBarcodeView(context).apply {
        // Hides the scanner's built-in status text overlay.
        statusView.visibility = View.GONE
        // Continuous decoding keeps calling back while the camera runs, so the same badge can
        // reach onScan more than once. Results with null text are dropped.
        decodeContinuous { result -> result.text?.let { onScan(it) } }
        scanner = this
      }
    },
    modifier = modifier
  )
  // The camera runs only while the view is in the composition.
  DisposableEffect(scanner) {
    // On the first pass scanner is still null, so nothing resumes. After factory sets it, the key
    // changes and the effect runs again to resume the camera. A pause follows on dispose or
    // whenever the key changes.
    scanner?.resume()
    onDispose { scanner?.pause() }
  }
}
