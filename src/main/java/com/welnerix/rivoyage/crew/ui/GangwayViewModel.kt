package com.welnerix.rivoyage.crew.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnerix.rivoyage.crew.R
import com.welnerix.rivoyage.crew.api.model.ScanSubmission
import com.welnerix.rivoyage.crew.api.model.V1VoyagesVoyageIDScansPostRequest
import com.welnerix.rivoyage.crew.api.model.Waypoint
import com.welnerix.rivoyage.crew.data.Api
import com.welnerix.rivoyage.crew.data.QueuedScan
import com.welnerix.rivoyage.crew.data.ScanQueueDb
import com.welnerix.rivoyage.crew.data.bodyOrThrow
import com.welnerix.rivoyage.crew.verify.Verifier
import com.welnerix.rivoyage.crew.verify.VerifyResult
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Gangway controller. Guest codes are checked against the verification bundle and the
 * deterministic [eligibility] rules; accepted movements are queued locally and uploaded.
 */
class GangwayViewModel(
    private val api: Api,
    private val queue: ScanQueueDb,
    private val voyageID: UUID,
    private val myStaffID: String?,
) : ViewModel() {

  private val _state = MutableStateFlow(GangwayState())
  val state: StateFlow<GangwayState> = _state

  // Hydrated from the bundle: id -> name, boarding segments and runtime presence.
  private var names: Map<String, String> = emptyMap()
  private var segments: Map<String, GuestSegment> = emptyMap()
  private var waypoints: List<Waypoint> = emptyList()
  private var currentWaypoint: Waypoint? = null
  private var presenceByGuest: MutableMap<String, String> = mutableMapOf()   // guest id -> state
  private var staffAboardCount = 0
  private var myState = "NOT_BOARDED"
  private var verifier: Verifier? = null
  private val recentScans = mutableMapOf<String, Long>() // dedupe rapid rescans

  init {
    // First load immediately; every ~10 s after, flush the queue, re-fetching the
    // manifest on every 6th tick (~60 s).
    viewModelScope.launch {
      refresh()
      var tick = 0
      while (true) {
        // Flush runs before the delay, so the first upload follows the first load at once. Refresh
        // repeats on ticks 6, 12, and so on.
        flush()
        kotlinx.coroutines.delay(10_000)
        tick++
        if (tick % 6 == 0) refresh()
      }
    }
  }

  suspend fun refresh() {
    try {
      val bundle = api.manifest.v1VoyagesVoyageIDVerificationBundleGet(voyageID).bodyOrThrow()
      val manifest = bundle.manifest.orEmpty()
      names = manifest.mapNotNull { m -> m.guestId?.let { it.toString() to (m.displayName ?: "?") } }.toMap()
      segments =
          manifest
              .mapNotNull { m ->
                val seg = m.segment
                val gid = m.guestId
                if (seg != null && gid != null) gid.toString() to GuestSegment(seg.embarkSeq, seg.disembarkSeq)
                else null
              }
              .toMap()
      // Waypoints are best-effort; failing to load them is not fatal.
      runCatching { api.voyages.v1VoyagesVoyageIDWaypointsGet(voyageID).bodyOrThrow() }
          .getOrNull()
          ?.let { wps ->
            waypoints = wps.sortedBy { it.seq }
            // Keep the selected stop while it is still listed; otherwise pick the first
            // stop not yet departed, or the last one.
            if (currentWaypoint == null || waypoints.none { it.id == currentWaypoint?.id }) {
              // Example: with stops seq 1 and 2 departed and seq 3 not yet departed, seq 3 is
              // chosen. If all have departed, the last one is chosen.
              currentWaypoint = waypoints.firstOrNull { it.actualDepartUtc == null } ?: waypoints.lastOrNull()
            }
          }
      // Rebuilt on every successful refresh, so revocations and keys follow the latest bundle. The
      // clock is epoch seconds.
      verifier = Verifier(
          bundle.publicKeys ?: emptyMap(),
          (bundle.revokedTokens ?: emptyList()).toSet(),
          voyageID.toString(),
      ) { System.currentTimeMillis() / 1000 }

      // Current presence of guests and staff; this also re-syncs my own state.
      val snap = api.manifest.v1VoyagesVoyageIDPresenceGet(voyageID).bodyOrThrow()
      // Replaces all local presence. Scans still in the queue are not reflected until they are
      // uploaded.
      presenceByGuest =
          snap.guests.orEmpty().mapNotNull { g -> g.guestId?.let { it.toString() to (g.state?.value ?: "NOT_BOARDED") } }.toMap().toMutableMap()
      staffAboardCount = snap.staffAboard ?: 0
      val my = snap.staff.orEmpty().firstOrNull { it.staffId?.toString() == myStaffID }
      // Not in the staff list -> not boarded.
      myState = my?.state ?: "NOT_BOARDED"
      publish()
    } catch (_: Exception) {
      // Keep serving the last loaded bundle. Without one nothing can be verified yet,
      // so stop loading and report the error.
      if (verifier == null) _state.value = _state.value.copy(loading = false, error = true)
    }
  }

  fun setScanning(on: Boolean) { _state.value = _state.value.copy(scanning = on) }

  fun setTourMode(on: Boolean) { _state.value = _state.value.copy(tourMode = on) }

  /** Select the current stop; queued scans are tagged with it. */
  fun selectWaypoint(wp: Waypoint) {
    currentWaypoint = wp
    publish()
  }

  fun onScan(qr: String) {
    val now = System.currentTimeMillis()
    // A re-read of the same code within 3 000 ms returns here. The timestamp is only refreshed on
    // accepted reads, so a badge held in front of the camera passes again every 3 s.
    recentScans[qr]?.let { if (now - it < 3_000) return } // ignore rapid re-reads of one badge
    // Recorded before verification, so invalid, revoked and unknown codes are also debounced.
    recentScans[qr] = now

    // Until the first bundle loads, scans are dropped without an outcome.
    val v = verifier ?: return
    val outcome =
        when (val result = v.verify(qr)) {
          is VerifyResult.Valid -> {
            val pid = result.payload.guestId
            val name = names[pid]
            // A code can verify correctly yet name a guest missing from the manifest.
            if (name == null) {
              ScanOutcome(false, null, null, R.string.scan_unknown_guest)
            } else {
              val current = presenceByGuest[pid]
              val seg = segments[pid]
              when (val mv = eligibility(current, seg, currentWaypoint?.seq)) {
                is Eligibility.Move -> {
                  // Only a non-final GO_ASHORE in tour mode is tagged as an excursion. Check-ins
                  // and final exits never are.
                  enqueue(pid, name, mv.movement, excursion = mv.movement == "GO_ASHORE" && _state.value.tourMode && !mv.finalExit)
                  // Final disembark closes the segment: disembarked, not ashore. A
                  // GO_ASHORE flips ashore, a CHECK_IN re-boards.
                  presenceByGuest[pid] = if (mv.finalExit) "DISEMBARKED" else if (mv.movement == "GO_ASHORE") "ASHORE" else "ABOARD"
                  ScanOutcome(true, name, mv.movement,
                      when {
                        mv.finalExit -> R.string.scan_final_exit
                        mv.movement == "GO_ASHORE" -> R.string.scan_ashore_out
                        else -> R.string.scan_ashore_in
                      },
                  )
                }
                Eligibility.NotYetStarted -> ScanOutcome(false, name, null, R.string.scan_not_yet_eligible)
                Eligibility.SegmentEnded -> ScanOutcome(false, name, null, R.string.scan_segment_ended)
                Eligibility.Disembarked -> ScanOutcome(false, name, null, R.string.scan_disembarked)
              }
            }
          }
          VerifyResult.Revoked -> ScanOutcome(false, null, null, R.string.scan_revoked)
          VerifyResult.WrongVoyage -> ScanOutcome(false, null, null, R.string.scan_wrong_voyage)
          else -> ScanOutcome(false, null, null, R.string.scan_invalid)
        }
    _state.value = _state.value.copy(lastOutcome = outcome)
    publish()
  }

  private fun enqueue(pid: String, name: String, movement: String, personKind: String = "GUEST", excursion: Boolean = false) {
    val row =
        QueuedScan(
            idempotencyKey = UUID.randomUUID().toString(),
            voyageId = voyageID.toString(),
            guestId = pid,
            type = movement,
            occurredAt = OffsetDateTime.now(ZoneOffset.UTC).toString(),
            guestName = name,
            personKind = personKind,
            excursion = excursion,
            waypointId = currentWaypoint?.id?.toString(),
        )
    viewModelScope.launch {
      queue.scans().enqueue(row)
      publish()
      flush()
    }
  }

  /** Offline-first manual check-in/out for this device's own badge (no QR needed). */
  fun toggleMyPresence() {
    val myId = myStaffID ?: return
    // If no next movement follows from the current state, the toggle checks in.
    val movement = nextMovement(myState) ?: "CHECK_IN"
    myState = if (movement == "GO_ASHORE") "ASHORE" else "ABOARD"
    // Adjusted locally and may drop below zero until the next refresh. For example, 0 aboard and
    // one staff member going ashore gives -1.
    staffAboardCount += if (movement == "GO_ASHORE") -1 else 1
    // The staff id travels in the guestId field. The "STAFF" kind makes flush send
    // PersonKind.STAFF.
    enqueue(myId, "me", movement, "STAFF")
  }

  private suspend fun flush() {
    val pending = queue.scans().pending(voyageID.toString())
    if (pending.isEmpty()) {
      publish()
      return
    }
    try {
      val body =
          pending.map {
            ScanSubmission(
                idempotencyKey = it.idempotencyKey,
                type = ScanSubmission.Type.valueOf(it.type),
                occurredAt = OffsetDateTime.parse(it.occurredAt),
                guestId = UUID.fromString(it.guestId),
                personKind = if (it.personKind == "STAFF") ScanSubmission.PersonKind.STAFF else ScanSubmission.PersonKind.GUEST,
                waypointId = it.waypointId?.let { id -> UUID.fromString(id) },
                payload = if (it.excursion) mapOf("excursion" to true) else null,
            )
          }
      val resp = api.manifest.v1VoyagesVoyageIDScansPost(voyageID, V1VoyagesVoyageIDScansPostRequest(body)).bodyOrThrow()
      // Only durable server outcomes clear the row. A transient/server error leaves it to
      // retry; clearing it would silently lose a boarding/excursion event.
      val clearable =
          resp.results.orEmpty()
              .filter { it.status?.value == "applied" || it.status?.value == "duplicate" }
              .mapNotNull { it.idempotencyKey }
      // "duplicate" clears too, because the server already holds that idempotency key. Rows with
      // any other status, or none, stay pending.
      if (clearable.isNotEmpty()) queue.scans().clear(clearable)
    } catch (_: Throwable) {
      // Keep the queue and retry on the next tick.
    }
    publish()
  }

  private fun publish() {
    // Recompute presence counts from the CURRENT runtime maps (not an ingest-time snapshot).
    viewModelScope.launch {
      // Scans still waiting for upload. Counted before the state is read, so a change made while
      // the count runs (a scan outcome, say) is not overwritten.
      val pendingSync = queue.scans().pendingCount(voyageID.toString())
      // Only ABOARD and ASHORE are counted. DISEMBARKED and NOT_BOARDED guests appear in neither
      // count.
      val counts = presenceByGuest.values.groupingBy { it }.eachCount()
      val aboard = counts["ABOARD"] ?: 0
      val ashore = counts["ASHORE"] ?: 0
      // Clamps the local staff counter, so the -1 case above shows 0 crew on board.
      _state.value = _state.value.copy(
          loading = false,
          aboard = aboard, ashore = ashore,
          staffAboard = staffAboardCount.coerceAtLeast(0),
          pob = staffAboardCount.coerceAtLeast(0) + aboard,
          myState = myState,
          pendingSync = pendingSync,
          // (id, name, presence) sorted by name.
          presence = names.map { (id, name) -> Triple(id, name, presenceByGuest[id] ?: "NOT_BOARDED") }.sortedBy { it.second },
          waypoints = waypoints,
          currentWaypoint = currentWaypoint,
      )
    }
  }
}
