/*
 * Compose building blocks for the messenger: list keys, small slot composables, the open room
 * view, the DM search screen and the channel creation form. The screens read a MessengerUiState
 * snapshot passed in by the caller. They hand user actions to ConversationState, either directly
 * or through callback objects built on it. Text and icons come from ScreenTextLambda and
 * ComposableSlots constants drawn through Body. RoomView keeps its own input text holder and
 * scroll state across recompositions.
 */
package alerts.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.TabPosition
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.alerts.theme.AppColors
import app.alerts.ui.Body
import app.alerts.ui.ConversationState
import app.alerts.ui.MessengerUiState
import com.drasaza.alerts.data.MatrixRepository
import com.drasaza.alerts.data.MxMessage
import com.drasaza.alerts.data.MxRoom
import runtime.StateHolder

/** A list key from AlertKeyFunction's case for the item type. */
class ItemKeyLambda(caseIndex: Int) : (Any?) -> Any {
    /**
     * AlertKeyFunction is built once per instance with the case index, so every invoke reuses the
     * same key function.
     */
    private val key = AlertKeyFunction(caseIndex)
    /**
     * The non-null assertion turns a null key into a NullPointerException, so a list key handed
     * back from here is never null.
     */
    override fun invoke(item: Any?): Any = key(item)!!
}

/**
 * Both header slots pass the item scope on as the argument of a ComposableSlots entry.
 */
@Composable
fun LazyItemScope.MembersSectionHeader() = ComposableSlots.MEMBERS_HEADER(this)

/**
 * DmSearchScreen shows this only when a query of at least two trimmed characters has finished
 * searching with no results.
 */
@Composable
fun LazyItemScope.NoResultsMessage() = ComposableSlots.NO_USERS_TEXT(this)

/**
 * Each of these three draws one ScreenTextLambda constant through Body and takes no parameters.
 */
@Composable
fun RemoveMemberIcon() = Body(ScreenTextLambda.removeButton)

@Composable
fun SearchPlaceholder() = Body(ScreenTextLambda.searchUsersInviteText)

@Composable
fun SearchIcon() = Body(ScreenTextLambda.inviteUsersButton)

/** Shown while a search runs. */
@Composable
fun SearchTrailingIcon() = Body(ScreenTextLambda.inviteDivider)

/** A search result of the channel form; picking one invites the user. */
@Composable
fun InviteeRow(user: MatrixRepository.MxUser, members: List<MatrixRepository.MxUser>, onInviteClick: (MatrixRepository.MxUser) -> Unit) =
    UserResultRow(user) { if (members.none { it.userId == user.userId }) onInviteClick(it) }

/**
 * Thin named wrappers over RoomRow and UserResultRow that forward the click callback unchanged.
 */
@Composable
fun RoomListItem(room: MxRoom, onSelect: () -> Unit) = RoomRow(room, onSelect)

@Composable
fun UserListItem(user: MatrixRepository.MxUser, onSelect: (MatrixRepository.MxUser) -> Unit) = UserResultRow(user, onSelect)

/** The selected section's indicator (MainScreenLambda 3); [uiState] is the messenger's state holder. */
@Composable
fun RoomTabIndicator(tabPositions: List<TabPosition>, uiState: State<MessengerUiState>) =
    Body(tabPositions, MainScreenLambda(uiState as H.e0_2, 3))

/** The section tabs (AlertsPageContent's tab branch); each tab puts its page into the UI state. */
@Composable
fun RoomSectionTabs(viewModel: ConversationState, uiState: State<MessengerUiState>) = Body(AlertsPageContent(viewModel, 2, uiState))

/** A new-chat screen's top bar: its title and the close button that leaves the new-chat screens. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewChatBar(title: ScreenTextLambda, close: ScreenTextLambda, onClose: () -> Unit) = TopAppBar(
    title = { Body(title) },
    actions = { IconButton(onClick = onClose) { Body(close) } },
)

/** An open room: its top bar (AlertsPageContent 1), its messages, newest in view, and the input (AlertSectionContent). */
@Composable
fun RoomView(viewModel: ConversationState, room: MxRoom, messages: List<MxMessage>, sendError: String?) {
    // Holds the unsent text, starting empty; remember keeps it across recompositions of this room
    // view.
    val input = remember { StateHolder("") }
    val listState = rememberLazyListState()
    // Keyed on viewModel, so the send callback is rebuilt only when a different view model
    // arrives. submit sends to whatever room is active in the UI state at call time and does
    // nothing when no room is active.
    val onSend = remember(viewModel) { object : (Any?) -> Any? { override fun invoke(text: Any?): Any? = viewModel.submit(text as String) } }
    // Keyed on the message count, so the effect restarts with the current list and scroll state
    // whenever the count changes, for example when it goes from 10 to 11.
    LaunchedEffect(messages.size) { ListScrollSuspend(messages, listState) }
    // The top bar gets ChannelFormAction case 0, the same action openRoom() invokes with no id to
    // close a room. The bottom bar gets the send error, the input holder and onSend.
    Scaffold(
        topBar = { Body(AlertsPageContent(room, 1, ChannelFormAction(viewModel, 0))) },
        bottomBar = { Body(AlertSectionContent(sendError, ChannelFormAction(viewModel, 1), onSend, input, 1)) },
        containerColor = AppColors.screenBackground,
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), state = listState) { ContentLambda(2, messages).invoke(this) }
    }
}

/** The DM picker: a directory search; picking a user opens the DM with them. */
@Composable
fun DmSearchScreen(viewModel: ConversationState, state: MessengerUiState) {
    // Close calls back(), which closes an open room or else resets to the room list with empty
    // search and channel forms.
    Scaffold(
        topBar = { NewChatBar(ScreenTextLambda.newConversationTitle, ScreenTextLambda.closeConversationButton) { viewModel.back() } },
        containerColor = AppColors.screenBackground,
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // The search field is the list's first item, so it scrolls away with the results.
            item {
                // The field shows state.userSearchQuery, so typed text appears only after
                // searchUser writes it into the UI state, and that call also clears old results.
                // The trailing slot is null unless a search is running or a DM is being started.
                OutlinedTextField(
                    value = state.userSearchQuery,
                    onValueChange = { viewModel.searchUser(it) },
                    modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp),
                    placeholder = { Body(ScreenTextLambda.searchUsersText) },
                    leadingIcon = { Body(ScreenTextLambda.inviteUsersIconButton) },
                    trailingIcon = if (state.searchLoading || state.startingDm) { { Body(ScreenTextLambda.bottomDivider) } } else null,
                    singleLine = true,
                )
            }
            // Picking a result starts a DM with that user's id.
            userSearchItems(state.userSearchResults) { viewModel.startDm(it.userId) }
            // This uses the same two-character threshold as searchUser, so a shorter query never
            // searched and shows no message. For example, " a " trims to "a" and shows nothing.
            if (state.userSearchQuery.trim().length >= 2 && !state.searchLoading && state.userSearchResults.isEmpty()) {
                item { NoResultsMessage() }
            }
        }
    }
}

/** The channel form: a name, invitees found by search, added and removed; create opens the room. */
@Composable
fun ChannelFormScreen(viewModel: ConversationState, state: MessengerUiState) {
    // The bottom bar gets the channel error, name and creating flag. Each tap builds a new
    // ChannelFormAction with case 6 and invokes it.
    Scaffold(
        topBar = { NewChatBar(ScreenTextLambda.newChannelTitle, ScreenTextLambda.closeChannelButton) { viewModel.back() } },
        bottomBar = {
            ActionBarContent(state.channelError, state.channelName, state.creatingChannel) { ChannelFormAction(viewModel, 6).invoke() }
        },
        containerColor = AppColors.screenBackground,
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // The handlers map as follows: onBack passes its text to first(name), which sets the
            // channel name through RoomNameCallback. onUserClick removes an invitee by id through
            // fourth. onAddClick runs the directory search through second. canAdd carries the
            // searchLoading flag.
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
