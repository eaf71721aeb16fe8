/*
 * Signs in with a username and password and branches on whether the repository asks for a second
 * factor. When MFA is required, the session id and email are stored for submitMfa to read later,
 * and loggedIn stays false. Otherwise the user is marked as logged in, and the alert list and
 * post-login loads start.
 */
package app.alerts.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MessengerViewModel.login(username: String, password: String) {
    viewModelScope.launch {
        _uiState.value = _uiState.value.copy(loading = true, loginError = null)
        alertsRepository.login(username, password)
            .onSuccess { result ->
                if (result.requiresMfa) {
                    _uiState.value = _uiState.value.copy(
                        loading = false,
                        loginError = null,
                        requiresMfa = true,
                        mfaSessionId = result.sessionId,
                        mfaEmail = result.email
                    )
                } else {
                    // The token is read from the repository property rather than from result, so
                    // it is whatever the repository holds once login returns.
                    _uiState.value = _uiState.value.copy(
                        loading = false,
                        loggedIn = true,
                        jwt = alertsRepository.jwt,
                        loginError = null,
                        requiresMfa = false
                    )
                    loadAlerts()
                    loadAfterLogin()
                }
            }
            .onFailure { e ->
                _uiState.value = _uiState.value.copy(loading = false, loginError = e.message)
            }
    }
}
