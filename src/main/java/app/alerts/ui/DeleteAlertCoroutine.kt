/*
 * Deletes an alert by id, then reloads the list on success or stores the failure message as the
 * screen error.
 */
package app.alerts.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MessengerViewModel.deleteAlert(id: String) {
    viewModelScope.launch {
        alertsRepository.deleteAlert(id)
            .onSuccess { loadAlerts() }
            .onFailure { e ->
                _uiState.value = _uiState.value.copy(error = e.message)
            }
    }
}
