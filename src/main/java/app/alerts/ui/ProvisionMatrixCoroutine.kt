/*
 * Prepares the Matrix session before syncing. A stored token skips provisioning; otherwise the
 * account is provisioned for username. Both paths launch the sync loop in viewModelScope, so the
 * loop outlives this call. Failure launches nothing.
 */
package app.alerts.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun ProvisionMatrixCoroutine(controller: MatrixViewModel, username: String) {
    controller.matrixRepository.restoreMatrixSession()
    val existingToken = controller.matrixRepository.getStoredToken()
    if (existingToken != null) {
        // Session cached — resume sync without provisioning again
        controller.viewModelScope.launch { SyncLoopCoroutine(controller) }
        return
    }
    controller.uiState.value = controller.uiState.value.copy(provisioning = true, error = null)
    controller.matrixRepository
        .provisionMatrix(username)
        .onSuccess {
            controller.uiState.value = controller.uiState.value.copy(provisioning = false)
            controller.viewModelScope.launch { SyncLoopCoroutine(controller) }
        }
        .onFailure { e ->
            controller.provisioned = false
            controller.uiState.value =
                controller.uiState.value.copy(provisioning = false, error = e.message)
        }
}
