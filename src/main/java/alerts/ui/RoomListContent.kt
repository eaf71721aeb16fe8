package alerts.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.alerts.ui.ConversationState
import com.drasaza.alerts.data.MatrixRepository
import com.drasaza.alerts.data.MxRoom

/**
 * The room list of the selected section, one row per room, keyed by room id.
 */
@Composable
fun RoomListContent(
    rooms: List<MxRoom>,
    viewModel: ConversationState,
    modifier: Modifier = Modifier
) {
    // Fills all the space the caller's modifier leaves, so the list scrolls inside the screen's
    // padded column.
    LazyColumn(modifier = modifier.fillMaxSize()) {
        // Keying by room id keeps each row's state with its room when rooms move. Duplicate room
        // ids in the list make LazyColumn throw.
        items(rooms, key = { it.roomId }) { room ->
            RoomListItem(
                room = room,
                onSelect = { viewModel.selectRoom(room.roomId) }
            )
        }
    }
}

/**
 * Rows for a list of users, keyed by user id; [onSelect] is called with the picked user.
 */
fun LazyListScope.userSearchItems(
    users: List<MatrixRepository.MxUser>,
    onSelect: (MatrixRepository.MxUser) -> Unit
) {
    // Same keying rule: users must have distinct user ids, or the list throws.
    items(users, key = { it.userId }) { user ->
        UserListItem(user = user, onSelect = onSelect)
    }
}
