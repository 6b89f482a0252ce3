/*
 * Renders the staff sign-in form: two text fields, one error line chosen from LoginViewModel's
 * state, and a submit button. The typed text lives only in this composable until a click passes it
 * to viewModel.signIn. signIn then updates the StateFlow this screen collects, and each new state
 * recomposes the error line and the button.
 */
package com.welnerix.rivoyage.crew.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.welnerix.rivoyage.crew.R

@Composable
fun LoginScreen(viewModel: LoginViewModel) {
    // Collecting the StateFlow makes every new LoginState recompose the screen.
    val state by viewModel.state.collectAsState()
    // rememberSaveable keeps the typed e-mail and password across configuration changes such as
    // rotation.
    var email by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }

    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.login_title), style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            value = email,
            onValueChange = { email = it },
            label = { Text(stringResource(R.string.login_email)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        )
        // The password is masked on screen but passed to signIn unchanged.
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            label = { Text(stringResource(R.string.login_password)) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        )
        // The first true flag wins, in the order missing, wrong, error. For example,
        // LoginState(missing = true) shows login_missing, and LoginState(wrong = true) shows
        // login_wrong.
        val message = when {
            state.missing -> R.string.login_missing
            state.wrong -> R.string.login_wrong
            state.error -> R.string.error_generic
            else -> null
        }
        // With no flag set, message is null and no error line is drawn.
        message?.let {
            Text(stringResource(it), color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(top = 8.dp))
        }
        // The button is disabled while busy. signIn also returns at once when busy, so a tap
        // during a request sends nothing more.
        Button(
            onClick = { viewModel.signIn(email, password) },
            enabled = !state.busy,
            modifier = Modifier.padding(top = 16.dp),
        ) {
            Text(stringResource(R.string.login_submit))
        }
    }
}
