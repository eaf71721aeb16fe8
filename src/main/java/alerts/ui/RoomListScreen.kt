/*
 * Picks what the room list body shows from the caller's state: provisioning takes priority over an
 * error, and an error takes priority over the rooms. With neither set, rooms are split by isDM
 * into two lists. activeTab then picks one of them, where 0 means general rooms and any other
 * value means direct messages.
 */
package alerts.ui

import alerts.theme.TerminalColors
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.drasaza.alerts.data.MxRoom
import app.alerts.ui.MessengerUiState
import app.alerts.ui.ConversationState

/**
 * Body of the room list: a loading notice, an error notice, or the section tabs with the rooms
 * of the selected section.
 */
@Composable
fun RoomListScreen(
    padding: PaddingValues,
    userId: String,
    viewModel: ConversationState,
    uiState: State<MessengerUiState>,
    rooms: State<List<MxRoom>>,
    isSyncing: State<Boolean>
) {
    Column(Modifier.fillMaxSize().padding(padding)) {
        if (uiState.value.provisioning) {
            ConnectingNotice()
        } else if (uiState.value.error != null) {
            // Keyed on viewModel, remember keeps one retry lambda across recompositions and
            // rebuilds it only when the view model changes.
            val onRetry = remember(viewModel) { ErrorCallback(viewModel) }
            // This branch is reached only after error was seen non-null.
            UnavailableNotice(uiState.value.error!!, userId, onRetry)
        } else {
            val generalRooms = rooms.value.filter { !it.isDM }
            val dmRooms = rooms.value.filter { it.isDM }
            TabRow(
                selectedTabIndex = uiState.value.activeTab,
                backgroundColor = TerminalColors.panel,
                contentColor = TerminalColors.primary,
                indicator = { tabPositions -> RoomTabIndicator(tabPositions, uiState) },
                tabs = { RoomSectionTabs(viewModel, uiState) }
            )
            val activeRooms = if (uiState.value.activeTab == 0) generalRooms else dmRooms
            // An empty list still goes to RoomListContent while syncing, so no empty heading is
            // shown before the rooms arrive; with activeTab 1, no DMs and no sync running, the
            // heading reads "NO DIRECT MESSAGES".
            if (activeRooms.isEmpty() && !isSyncing.value) {
                Heading(if (uiState.value.activeTab == 0) "NO CHANNELS" else "NO DIRECT MESSAGES")
            } else {
                RoomListContent(
                    rooms = activeRooms,
                    viewModel = viewModel
                )
            }
        }
    }
}
