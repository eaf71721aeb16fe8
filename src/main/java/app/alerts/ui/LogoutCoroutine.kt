package app.alerts.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MessengerViewModel.logout() {
    viewModelScope.launch {
        // authChecked stays true after the reset because the session state is already known.
        alertsRepository.logout()
        // Reset the state but keep the configured gateway
        _uiState.value = AlertsUiState(authChecked = true, gatewayUrl = _uiState.value.gatewayUrl)
    }
}
