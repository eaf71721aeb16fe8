/*
 * Creates a group channel from the entered name and the pending invites in UI state. Success
 * switches to the new room and clears the new-chat form, while failure keeps the form and records
 * channelError.
 */
package app.alerts.ui

suspend fun CreateGroupChannelCoroutine(controller: MatrixViewModel, name: String) {
    // Clearing channelError here drops any message left from an earlier attempt.
    controller.uiState.value =
        controller.uiState.value.copy(creatingChannel = true, channelError = null)
    val invites = controller.uiState.value.channelInvites.map { it.userId }
    val result = controller.matrixRepository.createGroupChannel(name, invites)
    result
        .onSuccess { roomId ->
            controller.uiState.value =
                controller.uiState.value.copy(
                    activeRoomId = roomId,
                    newChatMode = ChatMode.NONE,
                    channelName = "",
                    channelInvites = emptyList(),
                    creatingChannel = false,
                )
        }
        .onFailure { e ->
            controller.uiState.value =
                controller.uiState.value.copy(creatingChannel = false, channelError = e.message)
        }
}
