/*
 * Immutable snapshot of the messenger screen. The coroutine functions replace it as a whole
 * through copy and change only the fields they name, such as busy flags and error messages.
 */
package app.alerts.ui

import com.drasaza.alerts.data.MatrixRepository

data class MessengerUiState(
    val provisioning: Boolean,
    val error: String?,
    val activeRoomId: String?,
    val sendError: String?,
    val newChatMode: ChatMode,
    val userSearchQuery: String,
    val userSearchResults: List<MatrixRepository.MxUser>,
    val searchLoading: Boolean,
    val startingDm: Boolean,
    val channelName: String,
    val channelInvites: List<MatrixRepository.MxUser>,
    val creatingChannel: Boolean,
    val channelError: String?,
    val activeTab: Int,
)
