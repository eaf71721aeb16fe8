/*
 * Fetches alerts in a coroutine after setting loading and clearing the old error. Success replaces
 * the list, while failure keeps the previous list and records the message; both branches clear
 * loading.
 */
package app.alerts.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MessengerViewModel.loadAlerts() {
    viewModelScope.launch {
        _uiState.value = _uiState.value.copy(loading = true, error = null)
        alertsRepository.getAlerts()
            .onSuccess { list ->
                _uiState.value = _uiState.value.copy(loading = false, alerts = list)
            }
            .onFailure { e ->
                _uiState.value = _uiState.value.copy(loading = false, error = e.message)
            }
    }
}
