/*
 * Copies each gatewayUrl emission into the UI state; collect suspends until the flow completes or
 * viewModelScope is cancelled.
 */
package app.alerts.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MessengerViewModel.loadGatewayUrl() {
    viewModelScope.launch {
    alertsRepository.gatewayUrl.collect { url ->
        _uiState.value = _uiState.value.copy(gatewayUrl = url)
    }
    }
}
