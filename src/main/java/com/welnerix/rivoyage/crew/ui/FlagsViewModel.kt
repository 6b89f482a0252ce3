/*
 * Loads a voyage's red flags together with a map from guest ID to display name and publishes both
 * as one FlagsState through a read-only StateFlow. Construction starts the first load. Resolve and
 * escalate each post an action for one flag and then reload the whole list.
 */
package com.welnerix.rivoyage.crew.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnerix.rivoyage.crew.api.model.V1RedFlagsFlagIDResolvePostRequest
import com.welnerix.rivoyage.crew.data.Api
import com.welnerix.rivoyage.crew.data.bodyOrThrow
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FlagsViewModel(private val api: Api, private val voyageID: UUID) : ViewModel() {
    private val _state = MutableStateFlow(FlagsState())
    val state: StateFlow<FlagsState> = _state
    init { refresh() }

    fun refresh() {
        viewModelScope.launch {
            try {
                // If this call fails, the catch replaces the whole state with error set, so any
                // previously shown flags are dropped.
                val flags = api.manifest.v1VoyagesVoyageIDRedFlagsGet(voyageID, null).bodyOrThrow()
                // Guest display names from the verification bundle. Empty on error.
                val names = runCatching {
                    (api.manifest.v1VoyagesVoyageIDVerificationBundleGet(voyageID).bodyOrThrow().manifest ?: emptyList())
                        .mapNotNull { g -> g.guestId?.let { it.toString() to (g.displayName ?: "?") } }
                        .toMap()
                }.getOrDefault(emptyMap())
                // Names are keyed by the guest ID string, and "?" stands in for a missing display
                // name. Guests without an ID are skipped.
                _state.value = FlagsState(loading = false, flags = flags, names = names)
            } catch (e: Exception) { _state.value = FlagsState(loading = false, error = true) }
        }
    }

    fun resolve(id: UUID) { act { api.manifest.v1RedFlagsFlagIDResolvePost(id, V1RedFlagsFlagIDResolvePostRequest()).bodyOrThrow() } }
    /**
     * Escalate sends the same empty request type that resolve uses.
     */
    fun escalate(id: UUID) { act { api.manifest.v1RedFlagsFlagIDEscalatePost(id, V1RedFlagsFlagIDResolvePostRequest()).bodyOrThrow() } }

    private fun act(block: suspend () -> Unit) {
        viewModelScope.launch {
            // Any failure in the action is swallowed here. The reloaded flags are the only sign of
            // whether it took effect.
            runCatching { block() }
            // Reload the flags whether or not the action succeeded.
            refresh()
        }
    }
}
