package com.welnerix.rivoyage.crew.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnerix.rivoyage.crew.data.Api
import com.welnerix.rivoyage.crew.data.ApiException
import com.welnerix.rivoyage.crew.data.CrewSession
import com.welnerix.rivoyage.crew.data.ScanQueueDb
import com.welnerix.rivoyage.crew.data.bodyOrThrow
import com.welnerix.rivoyage.crew.data.flushPending
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.net.HttpURLConnection
import java.util.UUID

/**
 * Voyage selection. This lists every voyage and leaves the refusal to the manifest fetch:
 * a voyage outside this crew's scope 403s there, not here.
 */
class VoyagesViewModel(
    private val api: Api,
    private val queue: ScanQueueDb,
    private val session: CrewSession,
    /** Handed the chosen voyage's id. */
    private val onSelected: (UUID) -> Unit,
    private val onSignedOut: () -> Unit,
) : ViewModel() {
    private val _state = MutableStateFlow(VoyagesState())
    val state: StateFlow<VoyagesState> = _state

    init {
        viewModelScope.launch {
            // Route names label each voyage.
            val loaded = try {
                // Routes load first so each voyage can be labelled; a voyage whose route isn't
                // found is labelled "Voyage".
                val routes = api.itinerary.v1RoutesGet().bodyOrThrow().associateBy { it.id }
                api.voyages.v1VoyagesGet().bodyOrThrow()
                    .map { VoyageRow(it.id, routes[it.routeId]?.name ?: "Voyage", it.departUtc) }
                    .sortedBy { it.departs }
            } catch (e: Exception) {
                // Either fetch failing ends loading with an empty list.
                _state.value = VoyagesState(loading = false)
                return@launch
            }
            _state.value = VoyagesState(loading = false, voyages = loaded)
        }
    }

    /** Fetches the voyage's verification bundle before selecting it; a 403 marks the voyage as out of scope. */
    fun select(id: UUID) {
        // Clears any earlier refusal before the new check runs.
        _state.value = _state.value.copy(notScoped = false)
        viewModelScope.launch {
            try {
                // The bundle itself is discarded; only whether the fetch succeeds decides
                // selection.
                api.manifest.v1VoyagesVoyageIDVerificationBundleGet(id).bodyOrThrow()
                onSelected(id)
            } catch (e: Exception) {
                if (e is ApiException && e.code == HttpURLConnection.HTTP_FORBIDDEN) {
                    _state.value = _state.value.copy(notScoped = true)
                }
                // Other failures leave the state unflagged.
            }
        }
    }

    /** Flushes queued scans before signing out; sign-out is blocked while any remain. */
    fun signOut() {
        // Resets an earlier blocked count so each attempt reports afresh.
        _state.value = _state.value.copy(signingOut = true, signOutBlockedCount = null)
        viewModelScope.launch {
            val voyageId = session.voyageID
            // With no voyage in the session, nothing is flushed and sign-out proceeds.
            val left = if (voyageId == null) 0 else flushPending(api, queue, voyageId)
            if (left > 0) {
                // Stays signed in and reports how many scans are still queued.
                _state.value = _state.value.copy(signingOut = false, signOutBlockedCount = left)
            } else {
                queue.scans().purge() // the next sign-in starts with an empty queue
                session.signOut()
                onSignedOut()
            }
        }
    }
}
