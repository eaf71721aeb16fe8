/*
 * Restores any saved session before watching isLoggedIn. Each emission marks auth as checked, and
 * each true emission reloads the alerts.
 */
package app.alerts.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MessengerViewModel.loadSessionRestore() {
    viewModelScope.launch {
    alertsRepository.restoreSession()
    alertsRepository.isLoggedIn.collect { loggedIn ->
        _uiState.value = _uiState.value.copy(loggedIn = loggedIn, authChecked = true)
        if (loggedIn) loadAlerts()
    }
    }
}
