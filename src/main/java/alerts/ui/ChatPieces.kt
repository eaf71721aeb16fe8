package alerts.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alerts.theme.AppColors
import app.alerts.ui.ConversationState
import app.alerts.ui.MessengerUiState
import com.drasaza.alerts.data.MatrixRepository
import com.drasaza.alerts.data.MxRoom

/** A list key from AlertKeyFunction's case for the item type. */
class ItemKeyLambda(caseIndex: Int) : (Any?) -> Any {
    private val key = AlertKeyFunction(caseIndex)
    override fun invoke(item: Any?): Any = key(item)!!
}

@Composable
fun LazyItemScope.MembersSectionHeader() = ComposableSlots.MEMBERS_HEADER(this)

@Composable
fun LazyItemScope.NoResultsMessage() = ComposableSlots.NO_USERS_TEXT(this)

@Composable
fun RemoveMemberIcon() = Icon(Icons.Filled.Close, "Remove", tint = AppColors.danger)

@Composable
fun SearchPlaceholder() = Text("Search users to invite...", color = AppColors.muted, fontSize = 13.sp, fontFamily = FontFamily.Monospace)

@Composable
fun SearchIcon() = Icon(Icons.Filled.Search, null, tint = AppColors.muted)

/** Shown while a search runs. */
@Composable
fun SearchTrailingIcon() = CircularProgressIndicator(modifier = Modifier.size(18.dp), color = AppColors.accent, strokeWidth = 2.dp)

/** A search result of the channel form; picking one invites the user. */
@Composable
fun InviteeRow(user: MatrixRepository.MxUser, members: List<MatrixRepository.MxUser>, onInviteClick: (MatrixRepository.MxUser) -> Unit) =
    UserResultRow(user) { if (members.none { it.userId == user.userId }) onInviteClick(it) }

@Composable
fun RoomListItem(room: MxRoom, onSelect: () -> Unit) = RoomRow(room, onSelect)

@Composable
fun UserListItem(user: MatrixRepository.MxUser, onSelect: (MatrixRepository.MxUser) -> Unit) = UserResultRow(user, onSelect)

@Composable
fun RoomTabIndicator(tabPositions: List<TabPosition>, uiState: State<MessengerUiState>) =
    TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(tabPositions[uiState.value.activeTab]), color = AppColors.accent)

/** CHANNELS and DMs; each tab puts its page into the UI state. */
@Composable
fun RoomSectionTabs(viewModel: ConversationState, uiState: State<MessengerUiState>) {
    listOf("CHANNELS", "DMs").forEachIndexed { page, label ->
        Tab(
            selected = uiState.value.activeTab == page,
            onClick = { ResetPageAction(viewModel, page).invoke() },
            text = { Text(label, fontSize = 11.sp, fontFamily = FontFamily.Monospace) },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun NewChatBar(title: String, viewModel: ConversationState) = TopAppBar(
    title = { Text(title, color = AppColors.accent, fontSize = 13.sp, fontFamily = FontFamily.Monospace, letterSpacing = 2.sp) },
    actions = { IconButton(onClick = { viewModel.back() }) { Icon(Icons.Filled.Close, "Close", tint = AppColors.accent) } },
)

/** The DM picker: a directory search; picking a user opens the DM with them. */
@Composable
fun DmSearchScreen(viewModel: ConversationState, state: MessengerUiState) {
    Scaffold(topBar = { NewChatBar("NEW CONVERSATION", viewModel) }, containerColor = AppColors.ownText) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            item {
                OutlinedTextField(
                    value = state.userSearchQuery,
                    onValueChange = { viewModel.searchUser(it) },
                    modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp),
                    placeholder = { Text("Search users...") },
                    leadingIcon = { SearchIcon() },
                    trailingIcon = if (state.searchLoading || state.startingDm) { { SearchTrailingIcon() } } else null,
                    singleLine = true,
                )
            }
            userSearchItems(state.userSearchResults) { viewModel.startDm(it.userId) }
            if (state.userSearchQuery.trim().length >= 2 && !state.searchLoading && state.userSearchResults.isEmpty()) {
                item { NoResultsMessage() }
            }
        }
    }
}

/** The channel form: a name, invitees found by search, added and removed; create opens the room. */
@Composable
fun ChannelFormScreen(viewModel: ConversationState, state: MessengerUiState) {
    Scaffold(
        topBar = { NewChatBar("NEW CHANNEL", viewModel) },
        bottomBar = {
            ActionBarContent(state.channelError, state.channelName, state.creatingChannel) { ChannelFormAction(viewModel, 6).invoke() }
        },
        containerColor = AppColors.ownText,
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            MembersListContent(
                members = state.channelInvites,
                searchQuery = state.userSearchQuery,
                invitees = state.userSearchResults,
                canAdd = state.searchLoading,
                title = state.channelName,
                onBack = { viewModel.first(it) },
                onUserClick = { viewModel.fourth(it.userId) },
                onAddClick = { viewModel.second(it) },
                onInviteClick = AddInviteCallback(viewModel),
            )
        }
    }
}
