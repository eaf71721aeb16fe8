package alerts.ui;

import app.alerts.ui.AlertsUiState;
import app.alerts.ui.MessengerViewModel;
import core.Unit;
import flow.MutableStateFlow;
import functions.Callback0;

/**
 * Callback for the alerts screen. kind decides between reloading user data, patching the state,
 * and replacing it.
 */
public final class ChannelStateAction implements Callback0 {
    public final int kind;
    public final MessengerViewModel viewModel;

    public ChannelStateAction(MessengerViewModel messengerViewModel, int kind) {
        this.kind = kind;
        this.viewModel = messengerViewModel;
    }

    @Override
    public final Object invoke() {
        AlertsUiState nextState;
        switch (this.kind) {
            case 0:
                this.viewModel.loadUserData();
                return Unit.INSTANCE;
            case 1:
                MutableStateFlow mutableStateFlow = this.viewModel.uiState;
                // Writes a copy of the current state. Mask 511 decides which arguments are taken
                // in.
                nextState = AlertsUiState.copy((AlertsUiState) mutableStateFlow.getValue(), false, false, null, null, false, null, null, null, null, false, null, null, null, 511);
                mutableStateFlow.replace(null, nextState);
                return Unit.INSTANCE;
            default:
                MutableStateFlow mutableStateFlow2 = this.viewModel.uiState;
                // The current state is not read. It is replaced by a newly built state.
                nextState = new AlertsUiState(8188, null, true);
                mutableStateFlow2.replace(null, nextState);
                return Unit.INSTANCE;
        }
    }
}
