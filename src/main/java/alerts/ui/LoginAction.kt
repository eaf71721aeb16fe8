/*
 * Login click handler that reads its state holders only when invoked, so it sees the current field
 * values.
 */
package alerts.ui

import androidx.compose.runtime.MutableState
import app.alerts.ui.AlertsUiState
import app.alerts.ui.MessengerViewModel
import app.alerts.ui.login

class LoginAction(
    private val viewModel: MessengerViewModel,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val uiState: MutableState<AlertsUiState>
) : () -> Unit {
    // Starts a login only when both fields are filled and no request is running.
    override fun invoke() {
        // A takeIf that yields null ends the chain, so a blank email, a blank password or loading
        // set to true each stop it before login runs; only the email is trimmed, and the password
        // goes through exactly as typed.
        emailState.value.takeIf { it.isNotBlank() }
            ?.let { passwordState.value.takeIf { s -> s.isNotBlank() } }
            ?.takeIf { !uiState.value.loading }
            ?.let { _ ->
                emailState.value.trim().let { email ->
                    passwordState.value.let { pwd ->
                        viewModel.login(email, pwd)
                    }
                }
            }
    }
}
