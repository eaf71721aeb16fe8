package app.alerts.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drasaza.alerts.data.AlertsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds login and user state for the alerts screens; every change goes through _uiState so
 * collectors see one StateFlow.
 */
class MessengerViewModel(app: Application) : ViewModel() {

    private val alertsRepository = AlertsRepository(app)

    private val _uiState = MutableStateFlow(AlertsUiState())
    val uiState: StateFlow<AlertsUiState> = _uiState.asStateFlow()

    init {
        // Clears login flag, token and user together when the session expires, so the state never
        // keeps a user without a token.
        alertsRepository.setOnSessionExpired {
            _uiState.update { it.copy(loggedIn = false, jwt = null, user = null) }
        }

        viewModelScope.launch {
            alertsRepository.gatewayUrlFlow.collect { url ->
                _uiState.update { it.copy(gatewayUrl = url) }
            }
        }

        viewModelScope.launch {
            alertsRepository.userNameFlow.collect { name ->
                _uiState.update { it.copy(userName = name) }
            }
        }

        viewModelScope.launch {
            alertsRepository.jwtFlow.collect { jwt ->
                _uiState.update { it.copy(jwt = jwt, loggedIn = jwt != null) }
                // Any non-null token reloads the user, including a token stored after MFA, which
                // also calls loadUserData directly.
                if (jwt != null) {
                    loadUserData()
                }
            }
        }

        viewModelScope.launch {
            // Restores a saved session at start-up; user data is loaded only if one existed.
            val hasSession = alertsRepository.loadSession()
            if (hasSession) {
                loadUserData()
            }
        }
    }

    fun resetState() {
        _uiState.value = _uiState.value.copy(loginError = null)
    }

    fun loadUserData() {
        viewModelScope.launch {
            try {
                val user = alertsRepository.getCurrentUser()
                _uiState.update { it.copy(user = user) }
                alertsRepository.loadMessengerSettings()
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message) }
            }
        }
    }

    fun submitMfa(code: String) {
        // Without both an MFA session id and rts, the call does nothing.
        val sid = _uiState.value.mfaSessionId ?: return
        val rts = _uiState.value.mfaRts ?: return
        viewModelScope.launch {
            // isLoading is cleared in both the success and failure branches.
            _uiState.value = _uiState.value.copy(isLoading = true, mfaError = null)
            val result = alertsRepository.submitMfa(sid, rts, code)
            result.onSuccess { resp ->
                _uiState.value =
                    _uiState.value.copy(
                        isLoading = false,
                        requiresMfa = false,
                        mfaError = null,
                        loggedIn = true,
                        jwt = alertsRepository.getJwt(),
                    )
                loadUserData()
                loadAfterLogin()
            }.onFailure { e ->
                _uiState.value = _uiState.value.copy(isLoading = false, mfaError = e.message)
            }
        }
    }

    private fun loadAfterLogin() {
        viewModelScope.launch {
            try {
                // Push registration failures are ignored so they cannot undo a completed login.
                alertsRepository.registerPush()
            } catch (_: Exception) {}
        }
    }
}
