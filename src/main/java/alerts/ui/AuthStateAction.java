package alerts.ui;

import app.alerts.ui.AlertsUiState;
import app.alerts.ui.MessengerViewModel;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;

/**
 * Callback for the alerts screen. kind decides between reloading user data, patching the state,
 * and replacing it.
 */
public final class AuthStateAction implements Function0 {
    public final int kind;
    public final MessengerViewModel viewModel;

    public AuthStateAction(MessengerViewModel messengerViewModel, int kind) {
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
                MutableStateFlow mutableStateFlow = this.viewModel._uiState;
                // Writes a copy of the current state without the second-factor step.
                nextState = (AlertsUiState) mutableStateFlow.getValue();
                nextState = nextState.copy(nextState.getAuthChecked(), nextState.getLoggedIn(), nextState.getUserName(), nextState.getJwt(), nextState.getLoading(), nextState.getAlerts(), nextState.getError(), nextState.getLoginError(), nextState.getGatewayUrl(), false, null, null, null);
                mutableStateFlow.setValue(nextState);
                return Unit.INSTANCE;
            default:
                MutableStateFlow mutableStateFlow2 = this.viewModel._uiState;
                // The current state is not read. It is replaced by a newly built state.
                nextState = new AlertsUiState(true);
                mutableStateFlow2.setValue(nextState);
                return Unit.INSTANCE;
        }
    }
}
