/*
 * Sends body to roomId. Success clears sendError, and failure stores the message there, a field
 * that OpenDmCoroutine also writes.
 */
package app.alerts.ui

suspend fun SendMessageCoroutine(controller: MatrixViewModel, roomId: String, body: String) {
    controller.matrixRepository
        .sendMessage(roomId, body)
        .onSuccess {
            controller.uiState.value = controller.uiState.value.copy(sendError = null)
        }
        .onFailure { e ->
            controller.uiState.value = controller.uiState.value.copy(sendError = e.message)
        }
}
