package alerts.ui;

import app.alerts.ui.ConversationState;
import app.alerts.ui.MessengerUiState;
import core.Unit;
import flow.MutableStateFlow;
import functions.Callback0;

/**
 * Puts the captured page into a copy of the current UI state.
 */
public final class ResetPageAction implements Callback0 {
    public final int page;
    public final ConversationState state;

    public ResetPageAction(ConversationState conversationState, int page) {
        this.state = conversationState;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        MutableStateFlow stateFlow = this.state.uiState;
        MessengerUiState messengerUiState = (MessengerUiState) stateFlow.getValue();
        // The mask 8191 decides which arguments the copy takes in. Change it only together with
        // the page argument.
        stateFlow.replace(null, MessengerUiState.copy(messengerUiState, false, null, null, null, null, null, null, false, false, null, null, false, null, this.page, 8191));
        return Unit.INSTANCE;
    }
}
