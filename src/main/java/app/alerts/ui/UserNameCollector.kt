/*
 * Copies each userName emission into the UI state until the flow completes or viewModelScope is
 * cancelled.
 */
package app.alerts.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MessengerViewModel.loadUserName() {
    viewModelScope.launch {
    alertsRepository.userName.collect { name ->
        _uiState.value = _uiState.value.copy(userName = name)
    }
    }
}
