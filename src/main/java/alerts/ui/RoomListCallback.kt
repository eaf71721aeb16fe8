/*
 * Builds plain lambdas for the UI, each bound to one ConversationState. Two of them launch work in
 * the view model's viewModelScope. The invite and name callbacks rewrite the shared uiState by
 * copying its current value, and the error callback does so before it retries.
 */
package alerts.ui

import androidx.lifecycle.viewModelScope
import app.alerts.ui.ConversationState
import com.drasaza.alerts.data.MatrixRepository
import kotlinx.coroutines.launch

fun RoomListCallback(viewModel: ConversationState): (String) -> Unit = { roomId -> viewModel.selectRoom(roomId) }

/** Sends [roomId] a message, ignoring blank text. */
fun SendMessageCallback(viewModel: ConversationState, roomId: String): (String) -> Unit = { text ->
    if (!text.isBlank()) {
        // Launching in viewModelScope ties the send to the view model's lifetime rather than to
        // the caller's.
        viewModel.viewModelScope.launch { viewModel.sendMessage(roomId, text) }
    }
}

/** Adds a user to the invite list once, clearing the search. */
fun AddInviteCallback(viewModel: ConversationState): (MatrixRepository.MxUser) -> Unit = { user ->
    val state = viewModel.uiState
    val newInvites = state.value.channelInvites
    if (!newInvites.any { it.userId == user.userId }) {
        // The duplicate check compares user ids, so picking the same user twice leaves both the
        // invite list and the search unchanged.
        state.value = state.value.copy(
            userSearchQuery = "",
            userSearchResults = emptyList(),
            channelInvites = newInvites + user
        )
    }
}

/**
 * Drops every invite with this id; an id not in the list leaves the contents unchanged.
 */
fun RemoveInviteCallback(viewModel: ConversationState): (String) -> Unit = { userId ->
    val state = viewModel.uiState
    state.value = state.value.copy(channelInvites = state.value.channelInvites.filterNot { it.userId == userId })
}

/**
 * Any edit to the name clears channelError at once.
 */
fun RoomNameCallback(viewModel: ConversationState): (String) -> Unit = { name ->
    val state = viewModel.uiState
    state.value = state.value.copy(channelName = name, channelError = null)
}

/**
 * Launched the same way as the send, with no check on userId.
 */
fun OpenDmCallback(viewModel: ConversationState): (String) -> Unit = { userId ->
    viewModel.viewModelScope.launch { viewModel.openDirectMessage(userId) }
}

/** Clears the error and retries with the given input. */
fun ErrorCallback(viewModel: ConversationState): (String) -> Unit = { input ->
    viewModel.hasLoadedRooms = false
    val state = viewModel.uiState
    state.value = state.value.copy(error = null)
    viewModel.retry(input)
}
