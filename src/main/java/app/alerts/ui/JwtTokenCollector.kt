/*
 * Copies each jwtToken emission into the UI state; collect suspends until the flow completes or
 * viewModelScope is cancelled.
 */
package app.alerts.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MessengerViewModel.loadJwtToken() {
    viewModelScope.launch {
    alertsRepository.jwtToken.collect { token ->
        _uiState.value = _uiState.value.copy(jwt = token)
    }
    }
}
