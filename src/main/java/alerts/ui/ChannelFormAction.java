package alerts.ui;

import androidx.lifecycle.ViewModelKt;
import app.alerts.ui.ConversationState;
import app.alerts.ui.ChatMode;
import app.alerts.ui.CreateGroupChannelCoroutineKt;
import app.alerts.ui.MessengerUiState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;

/**
 * One click handler for the create-conversation form. kind picks the change made to the view
 * model's UI state.
 */
public final class ChannelFormAction implements Function0 {
    public final int kind;
    public final ConversationState state;

    public ChannelFormAction(ConversationState conversationState, int kind) {
        this.kind = kind;
        this.state = conversationState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ConversationState conversationState = this.state;
        // Each branch reads the current value and then writes a copy of it that changes only the
        // fields it names.
        switch (this.kind) {
            case 0:
                MutableStateFlow stateFlow = conversationState.uiState;
                MessengerUiState messengerUiState = (MessengerUiState) stateFlow.getValue();
                stateFlow.setValue(messengerUiState.copy(messengerUiState.getProvisioning(), messengerUiState.getError(), null, messengerUiState.getSendError(), messengerUiState.getNewChatMode(), messengerUiState.getUserSearchQuery(), messengerUiState.getUserSearchResults(), messengerUiState.getSearchLoading(), messengerUiState.getStartingDm(), messengerUiState.getChannelName(), messengerUiState.getChannelInvites(), messengerUiState.getCreatingChannel(), messengerUiState.getChannelError(), messengerUiState.getActiveTab()));
                break;
            case 1:
                MutableStateFlow stateFlow3 = conversationState.uiState;
                MessengerUiState messengerUiState2 = (MessengerUiState) stateFlow3.getValue();
                stateFlow3.setValue(messengerUiState2.copy(messengerUiState2.getProvisioning(), null, messengerUiState2.getActiveRoomId(), null, messengerUiState2.getNewChatMode(), messengerUiState2.getUserSearchQuery(), messengerUiState2.getUserSearchResults(), messengerUiState2.getSearchLoading(), messengerUiState2.getStartingDm(), messengerUiState2.getChannelName(), messengerUiState2.getChannelInvites(), messengerUiState2.getCreatingChannel(), messengerUiState2.getChannelError(), messengerUiState2.getActiveTab()));
                break;
            case 2:
                MutableStateFlow stateFlow4 = conversationState.uiState;
                MessengerUiState messengerUiState3 = (MessengerUiState) stateFlow4.getValue();
                // Enters the DM create mode.
                stateFlow4.setValue(messengerUiState3.copy(messengerUiState3.getProvisioning(), messengerUiState3.getError(), messengerUiState3.getActiveRoomId(), messengerUiState3.getSendError(), ChatMode.DM, messengerUiState3.getUserSearchQuery(), messengerUiState3.getUserSearchResults(), messengerUiState3.getSearchLoading(), messengerUiState3.getStartingDm(), messengerUiState3.getChannelName(), messengerUiState3.getChannelInvites(), messengerUiState3.getCreatingChannel(), messengerUiState3.getChannelError(), messengerUiState3.getActiveTab()));
                break;
            case 3:
                MutableStateFlow stateFlow5 = conversationState.uiState;
                MessengerUiState messengerUiState4 = (MessengerUiState) stateFlow5.getValue();
                // Enters CHANNEL create mode, passing an empty string and DefaultRoomFilter along
                // with the mode.
                stateFlow5.setValue(messengerUiState4.copy(messengerUiState4.getProvisioning(), messengerUiState4.getError(), messengerUiState4.getActiveRoomId(), messengerUiState4.getSendError(), ChatMode.CHANNEL, "", CollectionsKt.emptyList(), messengerUiState4.getSearchLoading(), messengerUiState4.getStartingDm(), messengerUiState4.getChannelName(), messengerUiState4.getChannelInvites(), messengerUiState4.getCreatingChannel(), messengerUiState4.getChannelError(), messengerUiState4.getActiveTab()));
                break;
            // Kinds 4, 5 and 7 all just reset the state.
            case 4:
            case 7:
                conversationState.reset();
                break;
            case 5:
                conversationState.reset();
                break;
            case 6:
                MutableStateFlow stateFlow2 = conversationState.uiState;
                // The name is trimmed first, so a name of only whitespace counts as empty.
                String channelName = StringsKt.trim(((MessengerUiState) stateFlow2.getValue()).getChannelName()).toString();
                // An empty name stores the error message and launches nothing.
                if (channelName.length() == 0) {
                    MessengerUiState messengerUiState5 = (MessengerUiState) stateFlow2.getValue();
                    stateFlow2.setValue(messengerUiState5.copy(messengerUiState5.getProvisioning(), messengerUiState5.getError(), messengerUiState5.getActiveRoomId(), messengerUiState5.getSendError(), messengerUiState5.getNewChatMode(), messengerUiState5.getUserSearchQuery(), messengerUiState5.getUserSearchResults(), messengerUiState5.getSearchLoading(), messengerUiState5.getStartingDm(), messengerUiState5.getChannelName(), messengerUiState5.getChannelInvites(), messengerUiState5.getCreatingChannel(), "Channel name is required", messengerUiState5.getActiveTab()));
                    break;
                } else {
                    // Creation runs in the view model's scope, so it is tied to that view model's
                    // lifetime. It gets the trimmed name, not the raw text.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(conversationState), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> CreateGroupChannelCoroutineKt.CreateGroupChannelCoroutine(conversationState, channelName, (Continuation) continuation));
                    break;
                }
            // Any kind not listed above returns to PICK_TYPE mode with an empty string and the
            // default room filter.
            default:
                MutableStateFlow stateFlow6 = conversationState.uiState;
                MessengerUiState messengerUiState6 = (MessengerUiState) stateFlow6.getValue();
                stateFlow6.setValue(messengerUiState6.copy(messengerUiState6.getProvisioning(), messengerUiState6.getError(), messengerUiState6.getActiveRoomId(), messengerUiState6.getSendError(), ChatMode.PICK_TYPE, "", CollectionsKt.emptyList(), messengerUiState6.getSearchLoading(), messengerUiState6.getStartingDm(), messengerUiState6.getChannelName(), messengerUiState6.getChannelInvites(), messengerUiState6.getCreatingChannel(), messengerUiState6.getChannelError(), messengerUiState6.getActiveTab()));
                return unit;
        }
        return unit;
    }
}
