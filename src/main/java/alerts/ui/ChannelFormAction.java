package alerts.ui;

import androidx.lifecycle.ViewModelKt;
import app.alerts.ui.ConversationState;
import app.alerts.ui.CreateGroupChannelCoroutine;
import app.alerts.ui.CreateMode;
import app.alerts.ui.MessengerUiState;
import collections.DefaultRoomFilter;
import concurrent.CoroutineScopes;
import core.Unit;
import flow.MutableStateFlow;
import functions.Callback0;
import text.StringUtils;

/**
 * One click handler for the create-conversation form. kind picks the change made to the view
 * model's UI state.
 */
public final class ChannelFormAction implements Callback0 {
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
        // Each branch reads the current value and then writes a copy of it. The last argument is a
        // field mask, and changing it changes which fields the copy takes from the arguments.
        switch (this.kind) {
            case 0:
                MutableStateFlow stateFlow = conversationState.uiState;
                MessengerUiState messengerUiState = (MessengerUiState) stateFlow.getValue();
                stateFlow.replace(null, MessengerUiState.copy(messengerUiState, false, null, null, null, null, null, null, false, false, null, null, false, null, 0, 16379));
                break;
            case 1:
                MutableStateFlow stateFlow3 = conversationState.uiState;
                MessengerUiState messengerUiState2 = (MessengerUiState) stateFlow3.getValue();
                stateFlow3.replace(null, MessengerUiState.copy(messengerUiState2, false, null, null, null, null, null, null, false, false, null, null, false, null, 0, 16373));
                break;
            case 2:
                MutableStateFlow stateFlow4 = conversationState.uiState;
                MessengerUiState messengerUiState3 = (MessengerUiState) stateFlow4.getValue();
                // Enters the DM create mode.
                stateFlow4.replace(null, MessengerUiState.copy(messengerUiState3, false, null, null, null, CreateMode.DM, null, null, false, false, null, null, false, null, 0, 16367));
                break;
            case 3:
                MutableStateFlow stateFlow5 = conversationState.uiState;
                MessengerUiState messengerUiState4 = (MessengerUiState) stateFlow5.getValue();
                // Enters CHANNEL create mode, passing an empty string and DefaultRoomFilter along
                // with the mode.
                stateFlow5.replace(null, MessengerUiState.copy(messengerUiState4, false, null, null, null, CreateMode.CHANNEL, "", DefaultRoomFilter.INSTANCE, false, false, null, null, false, null, 0, 16271));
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
                String channelName = StringUtils.trim(((MessengerUiState) stateFlow2.getValue()).channelName).toString();
                // An empty name stores the error message and launches nothing.
                if (channelName.length() == 0) {
                    MessengerUiState messengerUiState5 = (MessengerUiState) stateFlow2.getValue();
                    stateFlow2.replace(null, MessengerUiState.copy(messengerUiState5, false, null, null, null, null, null, null, false, false, null, null, false, "Channel name is required", 0, 12287));
                    break;
                } else {
                    // Creation runs in the view model's scope, so it is tied to that view model's
                    // lifetime. It gets the trimmed name, not the raw text.
                    CoroutineScopes.launch(ViewModelKt.getViewModelScope(conversationState), null, null, new CreateGroupChannelCoroutine(channelName, conversationState, null), 3);
                    break;
                }
            // Any kind not listed above returns to PICK_TYPE mode with an empty string and the
            // default room filter.
            default:
                MutableStateFlow stateFlow6 = conversationState.uiState;
                MessengerUiState messengerUiState6 = (MessengerUiState) stateFlow6.getValue();
                stateFlow6.replace(null, MessengerUiState.copy(messengerUiState6, false, null, null, null, CreateMode.PICK_TYPE, "", DefaultRoomFilter.INSTANCE, false, false, null, null, false, null, 0, 16271));
                return unit;
        }
        return unit;
    }
}
