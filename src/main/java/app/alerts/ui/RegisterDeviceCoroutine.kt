/*
 * Registers this device with the repository in a fire-and-forget coroutine; the call's return
 * value is not used.
 */
package app.alerts.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun MessengerViewModel.registerDevice() {
    viewModelScope.launch {
        alertsRepository.registerDevice()
    }
}
