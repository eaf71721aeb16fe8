/*
 * Creates an alert in a viewModelScope coroutine; on success the whole list is reloaded through
 * loadAlerts, and on failure the exception message becomes the screen error.
 */
package app.alerts.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MessengerViewModel.createAlert(symbol: String, condition: String, threshold: Double) {
    viewModelScope.launch {
        alertsRepository.createAlert(symbol, condition, threshold)
            .onSuccess { loadAlerts() }
            .onFailure { e ->
                _uiState.value = _uiState.value.copy(error = e.message)
            }
    }
}
