/*
 * Keeps the alerts screen state in a StateFlow, which the extension functions in this package
 * rewrite by copying it, together with an unread-message counter and a settings-click flag.
 * Construction hooks session expiry and starts the collectors for the gateway URL, the saved
 * session, the user name and the token. As a result, the state fills in as the repository emits.
 * Both login and submitMfa end in loadAfterLogin.
 */
package app.alerts.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drasaza.alerts.data.AlertsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MessengerViewModel(
    val alertsRepository: AlertsRepository,
    private val notificationService: NotificationService,
    marketRepository: MarketRepository? = null
) : ViewModel() {

    /**
     * Internal so the extension functions in this package can write it. It is declared before
     * init, because initializers run in textual order and init already uses it.
     */
    @JvmField
    internal val _uiState = MutableStateFlow(AlertsUiState())
    val uiState: StateFlow<AlertsUiState> = _uiState.asStateFlow()

    private val _unreadMessagesCount = MutableStateFlow(0)
    val unreadMessagesCount: StateFlow<Int> = _unreadMessagesCount.asStateFlow()

    private val _onSettingsClicked = MutableStateFlow(false)
    val onSettingsClicked: StateFlow<Boolean> = _onSettingsClicked.asStateFlow()

    /**
     * Replaces the flag with updater's result on the current value; for example, { !it } turns
     * false into true.
     */
    fun setOnSettingsClicked(updater: (Boolean) -> Boolean) { _onSettingsClicked.value = updater(_onSettingsClicked.value) }

    init {
        // Expiry clears only the login flag, token and user name; alerts and all other fields keep
        // their values.
        alertsRepository.onSessionExpired = {
            _uiState.update { it.copy(loggedIn = false, jwt = null, userName = null) }
        }
        loadGatewayUrl()
        loadSessionRestore()
        loadUserName()
        loadJwtToken()
    }

    fun resetState() {
        _uiState.value = _uiState.value.copy(loginError = null)
    }

    fun loadUserData() {
        viewModelScope.launch {
            try {
                val user = alertsRepository.getCurrentUser()
                // The user name is set before settings load, and an exception from either call is
                // stored as error instead.
                _uiState.update { it.copy(userName = user) }
                alertsRepository.loadMessengerSettings()
            } catch (e: Exception) {
                _uiState.update { it.copy(error = e.message) }
            }
        }
    }

    fun submitMfa(code: String) {
        // Without both an MFA session id and its email, the call does nothing.
        val sid = _uiState.value.mfaSessionId ?: return
        val rts = _uiState.value.mfaEmail ?: return
        viewModelScope.launch {
            // loading is cleared in both the success and failure branches.
            _uiState.value = _uiState.value.copy(loading = true, mfaError = null)
            val result = alertsRepository.submitMfa(sid, rts, code)
            result.onSuccess { resp ->
                _uiState.value =
                    _uiState.value.copy(
                        loading = false,
                        requiresMfa = false,
                        mfaError = null,
                        loggedIn = true,
                        jwt = alertsRepository.jwt,
                    )
                // Unlike login without MFA, this path loads user data and settings rather than
                // calling loadAlerts directly.
                loadUserData()
                loadAfterLogin()
            }.onFailure { e ->
                _uiState.value = _uiState.value.copy(loading = false, mfaError = e.message)
            }
        }
    }

    /**
     * Called by login when no MFA is needed, by submitMfa, and by refreshAfterLogin.
     */
    internal fun loadAfterLogin() {
        loadMessages()
        registerDevice()
    }

    /** Ручной вызов после входа */
    fun refreshAfterLogin() = loadAfterLogin()
}
