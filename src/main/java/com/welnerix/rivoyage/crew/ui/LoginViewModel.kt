/*
 * Holds the sign-in form's state in a StateFlow and runs the staff login request in
 * viewModelScope. signIn checks the input, marks the form busy and calls the API. On success it
 * stores the token and name in CrewSession, clears the state and then calls onSignedIn. A 401 maps
 * to wrong, and every other failure maps to error.
 */
package com.welnerix.rivoyage.crew.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnerix.rivoyage.crew.api.model.V1AuthStaffLoginPostRequest
import com.welnerix.rivoyage.crew.data.Api
import com.welnerix.rivoyage.crew.data.ApiException
import com.welnerix.rivoyage.crew.data.CrewSession
import com.welnerix.rivoyage.crew.data.bodyOrThrow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.net.HttpURLConnection

/** Staff sign-in with e-mail and password; the token goes into the session before [onSignedIn] runs. */
class LoginViewModel(
    private val api: Api,
    private val session: CrewSession,
    private val onSignedIn: () -> Unit,
) : ViewModel() {
    private val _state = MutableStateFlow(LoginState())
    val state: StateFlow<LoginState> = _state

    fun signIn(email: String, password: String) {
        // Blocks a second request while one is in flight.
        if (_state.value.busy) return
        // E-mail uses isBlank but the password uses isEmpty, so "  " as the e-mail counts as
        // missing while a password of spaces is sent.
        if (email.isBlank() || password.isEmpty()) {
            _state.value = LoginState(missing = true)
            return
        }
        // A fresh state clears any earlier message.
        _state.value = LoginState(busy = true)
        viewModelScope.launch {
            try {
                // Only the e-mail is trimmed. bodyOrThrow turns a non-2xx status or an empty body
                // into ApiException.
                val answer = api.auth.v1AuthStaffLoginPost(V1AuthStaffLoginPostRequest(email.trim(), password)).bodyOrThrow()
                val token = answer.token
                // A 2xx answer with no token shows the generic error and leaves the session
                // untouched.
                if (token == null) {
                    _state.value = LoginState(error = true)
                    return@launch
                }
                // The session is written before onSignedIn so the next screen already finds the
                // token.
                session.token = token
                session.staffName = answer.email
                _state.value = LoginState()
                onSignedIn()
            } catch (e: Exception) {
                // Only an ApiException carrying 401 counts as wrong. A 500 or a network exception
                // sets error.
                val wrong = e is ApiException && e.code == HttpURLConnection.HTTP_UNAUTHORIZED
                _state.value = LoginState(wrong = wrong, error = !wrong)
            }
        }
    }
}
