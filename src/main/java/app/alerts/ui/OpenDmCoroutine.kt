/*
 * Opens a direct-message room with one user, reusing or creating it through the repository.
 * Success selects the room and closes the user search, while failure reports through sendError
 * instead of channelError.
 */
package app.alerts.ui

suspend fun OpenDmCoroutine(controller: MatrixViewModel, userId: String) {
    // Both outcomes reset startingDm.
    controller.uiState.value = controller.uiState.value.copy(startingDm = true)
    controller.matrixRepository
        .getOrCreateDm(userId)
        .onSuccess { roomId ->
            controller.uiState.value =
                controller.uiState.value.copy(
                    activeRoomId = roomId,
                    newChatMode = ChatMode.NONE,
                    userSearchQuery = "",
                    userSearchResults = emptyList(),
                    startingDm = false,
                )
        }
        .onFailure { e ->
            controller.uiState.value =
                controller.uiState.value.copy(sendError = e.message, startingDm = false)
        }
}
