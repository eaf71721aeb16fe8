/*
 * Switches the messenger's selected page. Invoking it reads the current MessengerUiState from
 * ConversationState.uiState and writes back a copy whose last field is the captured page. Apart
 * from the two captured values it holds nothing, so an instance can be invoked any number of times
 * with the same effect.
 */
package alerts.ui;

import app.alerts.ui.ConversationState;
import app.alerts.ui.MessengerUiState;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;

/**
 * Selects the captured tab: puts its index (page) into a copy of the current UI state.
 */
public final class SelectTabAction implements Function0 {
    /**
     * Written as given into the copy's last argument, with no range check.
     */
    public final int page;
    public final ConversationState state;

    public SelectTabAction(ConversationState conversationState, int page) {
        this.state = conversationState;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        MutableStateFlow stateFlow = this.state.uiState;
        // Every other field goes back from the same snapshot in constructor order, so only the
        // page changes. For example, with page 2 and a room open, the room stays open and the page
        // becomes 2.
        MessengerUiState messengerUiState = (MessengerUiState) stateFlow.getValue();
        // The copy keeps every field but the page.
        stateFlow.setValue(messengerUiState.copy(messengerUiState.getProvisioning(), messengerUiState.getError(), messengerUiState.getActiveRoomId(), messengerUiState.getSendError(), messengerUiState.getNewChatMode(), messengerUiState.getUserSearchQuery(), messengerUiState.getUserSearchResults(), messengerUiState.getSearchLoading(), messengerUiState.getStartingDm(), messengerUiState.getChannelName(), messengerUiState.getChannelInvites(), messengerUiState.getCreatingChannel(), messengerUiState.getChannelError(), this.page));
        return Unit.INSTANCE;
    }
}
