/*
 * Drives the muster screen by publishing MusterState through a StateFlow. Construction loads the
 * voyage's waypoints; select then resets per-waypoint fields and starts reconcile, which fetches
 * that waypoint's report. Marking a passenger posts one scan and reconciles again, and signOff
 * posts the sign-off and keeps the report it returns. Each of reconcile, submitScan and signOff
 * sets busy before launching, and results are applied only while the waypoint they were started
 * for is still selected.
 */
package com.welnerix.rivoyage.crew.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnerix.rivoyage.crew.api.model.ScanSubmission
import com.welnerix.rivoyage.crew.api.model.V1VoyagesVoyageIDScansPostRequest
import com.welnerix.rivoyage.crew.api.model.V1VoyagesVoyageIDWaypointsWaypointIDSignoffPostRequest
import com.welnerix.rivoyage.crew.api.model.Waypoint
import com.welnerix.rivoyage.crew.data.Api
import com.welnerix.rivoyage.crew.data.ApiException
import com.welnerix.rivoyage.crew.data.bodyOrThrow
import com.welnerix.rivoyage.crew.data.CrewSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.net.HttpURLConnection
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID

/** One waypoint's muster loop: load its reconciliation report, apply marks, then sign off. */
class MusterViewModel(
    private val api: Api,
    private val session: CrewSession,
    private val voyageID: UUID,
) : ViewModel() {
    /**
     * Only this class writes the state; the screen reads the read-only view below.
     */
    private val _state = MutableStateFlow(MusterState())
    val state: StateFlow<MusterState> = _state

    init {
        // Waypoints are loaded once, on construction, in viewModelScope so the request is
        // cancelled with the ViewModel.
        viewModelScope.launch {
            try {
                val wps = api.voyages.v1VoyagesVoyageIDWaypointsGet(voyageID).bodyOrThrow()
                // Builds a fresh state rather than copying, so every other field returns to its
                // default.
                _state.value = MusterState(loading = false, waypoints = wps)
            } catch (e: Exception) {
                // Any exception leaves an empty waypoint list with loading cleared and error set.
                _state.value = MusterState(loading = false, error = true)
            }
        }
    }

    fun select(wp: Waypoint) {
        // Clears the previous waypoint's report and sign-off outcomes before the new fetch; error
        // is left for the next successful reconcile to clear.
        _state.value = _state.value.copy(selected = wp, report = null, signedOff = false, notAuthorized = false)
        reconcile()
    }

    fun reconcile() {
        // Without a selection there is nothing to reconcile, and busy is left untouched.
        val wp = _state.value.selected ?: return
        _state.value = _state.value.copy(busy = true)
        viewModelScope.launch {
            try {
                val report = api.manifest.v1VoyagesVoyageIDWaypointsWaypointIDReconcilePost(voyageID, wp.id).bodyOrThrow()
                // An answer for a waypoint that is no longer selected is dropped; the new
                // selection's own reconcile clears busy. Success clears an earlier error.
                if (_state.value.selected == wp) _state.value = _state.value.copy(report = report, busy = false, error = false)
            } catch (_: Exception) {
                // Failure keeps the last report in place and only flags error.
                if (_state.value.selected == wp) _state.value = _state.value.copy(busy = false, error = true)
            }
        }
    }

    /** The passenger wasn't found. */
    fun markMissing(guestID: UUID) = submitScan(guestID, "MARK_MISSING", null)

    /** The passenger is knowingly left behind at the waypoint. */
    fun markLeftBehind(guestID: UUID) =
        submitScan(guestID, "OVERRIDE", mapOf("to" to "LEFT_BEHIND", "reason" to "left behind at muster"))

    /**
     * Sends one scan for the selected waypoint; type must name a ScanSubmission.Type constant,
     * since valueOf throws otherwise and that exception is absorbed with the rest.
     */
    private fun submitScan(guestID: UUID, type: String, payload: Map<String, Any>?) {
        val wp = _state.value.selected ?: return
        _state.value = _state.value.copy(busy = true)
        viewModelScope.launch {
            // Any failure of the post is caught here, so the refresh below runs whether or not the
            // scan was accepted.
            runCatching {
                // Each call builds its own random idempotency key and stamps the scan with the
                // current UTC time.
                api.manifest.v1VoyagesVoyageIDScansPost(
                        voyageID,
                        V1VoyagesVoyageIDScansPostRequest(
                            listOf(
                                ScanSubmission(
                                    idempotencyKey = UUID.randomUUID().toString(),
                                    type = ScanSubmission.Type.valueOf(type),
                                    occurredAt = OffsetDateTime.now(ZoneOffset.UTC),
                                    guestId = guestID,
                                    waypointId = wp.id,
                                    payload = payload,
                                ),
                            ),
                        ),
                ).bodyOrThrow()
            }
            // Reconciles whichever waypoint is selected at this point; that call sets busy again
            // and clears it when the report arrives or fails.
            reconcile()
        }
    }

    /** Signs off the selected waypoint; a 403 marks the crew member as not authorized. */
    fun signOff() {
        val wp = _state.value.selected ?: return
        // Clears a notAuthorized left by an earlier attempt.
        _state.value = _state.value.copy(busy = true, notAuthorized = false)
        viewModelScope.launch {
            try {
                // The request carries the session's sign-off key for this waypoint's id.
                val report = api.manifest.v1VoyagesVoyageIDWaypointsWaypointIDSignoffPost(
                        voyageID,
                        wp.id,
                        V1VoyagesVoyageIDWaypointsWaypointIDSignoffPostRequest(session.signoffKey(wp.id.toString())),
                ).bodyOrThrow()
                // signedOff is set only on success, with the report returned by the sign-off call,
                // and only while this waypoint is still the selected one.
                if (_state.value.selected == wp) _state.value = _state.value.copy(
                    report = report, busy = false, signedOff = true, error = false,
                )
            } catch (e: Exception) {
                // Exactly one of notAuthorized and error ends up true: an ApiException with code
                // 403 gives notAuthorized true and error false, while an ApiException with code
                // 500 or any other exception gives error true.
                if (_state.value.selected == wp) _state.value = _state.value.copy(
                    busy = false,
                    notAuthorized = e is ApiException && e.code == HttpURLConnection.HTTP_FORBIDDEN,
                    error = e !is ApiException || e.code != HttpURLConnection.HTTP_FORBIDDEN,
                )
            }
        }
    }
}
