package app.alerts.ui

import alerts.ui.AddInviteCallback
import alerts.ui.ChannelFormAction
import alerts.ui.OpenDmCallback
import alerts.ui.RemoveInviteCallback
import alerts.ui.RoomNameCallback
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drasaza.alerts.data.MatrixRepository
import com.drasaza.alerts.data.MxMessage
import com.drasaza.alerts.data.MxRoom
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The new-chat modes; ChatScreen picks its screen by their order. */
enum class ChatMode { NONE, PICK_TYPE, DM, CHANNEL }

typealias MatrixViewModel = ConversationState
typealias AlertsViewModel = MessengerViewModel

/**
 * The messenger's view model: its UI state, and the rooms and messages of the Matrix session.
 * The coroutine files and the handlers of alerts.ui do the work.
 */
class ConversationState(@JvmField val matrixRepository: MatrixRepository) : ViewModel() {

    @JvmField
    val uiState = MutableStateFlow(
        MessengerUiState(false, null, null, null, ChatMode.NONE, "", emptyList(), false, false, "", emptyList(), false, null, 0)
    )
    val rooms: StateFlow<List<MxRoom>> = matrixRepository.rooms
    val messages: StateFlow<Map<String, List<MxMessage>>> = matrixRepository.messages
    val syncing: StateFlow<Boolean> = matrixRepository.syncing

    /** Cleared when provisioning fails. */
    var provisioned = false

    /** Cleared by the retry callback, so connect runs again. */
    var hasLoadedRooms = false

    /** Provisions with the gateway token, or resumes the stored session, then syncs; once. */
    fun connect(gatewayToken: String) {
        if (provisioned || hasLoadedRooms) return
        provisioned = true
        hasLoadedRooms = true
        viewModelScope.launch { ProvisionMatrixCoroutine(this@ConversationState, gatewayToken) }
    }

    fun retry(gatewayToken: String) = connect(gatewayToken)

    /** Leaves the messenger session; the sync loop ends with it. */
    fun clearSession() {
        provisioned = false
        hasLoadedRooms = false
        reset()
        viewModelScope.launch { matrixRepository.clearSession() }
    }

    /** Opens a room, or with no id closes the open one. */
    fun openRoom(roomId: String? = null) {
        if (roomId == null) ChannelFormAction(this, 0).invoke()
        else uiState.value = uiState.value.copy(activeRoomId = roomId, sendError = null)
    }

    fun selectRoom(roomId: String) = openRoom(roomId)

    fun sendMessage(roomId: String, text: String) {
        viewModelScope.launch { SendMessageCoroutine(this@ConversationState, roomId, text) }
    }

    /** Sends the text to the open room. */
    fun submit(text: String) {
        uiState.value.activeRoomId?.let { sendMessage(it, text) }
    }

    /** Closes the open room, else leaves the new-chat screens. */
    fun back() = if (uiState.value.activeRoomId != null) openRoom() else reset()

    /** Back to the room list with empty search and channel forms. */
    fun reset() {
        uiState.value = uiState.value.copy(
            newChatMode = ChatMode.NONE, userSearchQuery = "", userSearchResults = emptyList(),
            channelName = "", channelInvites = emptyList(), channelError = null,
        )
    }

    /** New-chat type picker: a DM, a channel, or cancel. */
    fun first() = ChannelFormAction(this, 2).invoke()
    fun second() = ChannelFormAction(this, 3).invoke()
    fun third() = ChannelFormAction(this, 4).invoke()

    /** Channel form: the name, the invitee search, adding and removing an invitee. */
    fun first(name: String) = RoomNameCallback(this)(name)
    fun second(query: String) = searchUser(query)
    fun third(userId: String) {
        uiState.value.userSearchResults.firstOrNull { it.userId == userId }?.let { AddInviteCallback(this)(it) }
    }
    fun fourth(userId: String) = RemoveInviteCallback(this)(userId)

    /** Searches the directory once the query has two characters. */
    fun searchUser(query: String) {
        uiState.value = uiState.value.copy(userSearchQuery = query, userSearchResults = emptyList())
        if (query.trim().length >= 2) viewModelScope.launch { SearchUsersCoroutine(this@ConversationState, query.trim()) }
    }

    fun startDm(userId: String) = OpenDmCallback(this)(userId)

    suspend fun openDirectMessage(userId: String) = OpenDmCoroutine(this, userId)
}
