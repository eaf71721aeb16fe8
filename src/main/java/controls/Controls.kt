package controls

import alerts.ui.ScreenTextLambda
import androidx.compose.material3.IconButton
import androidx.compose.runtime.MutableState
import app.alerts.ui.Body
import app.alerts.ui.MessengerViewModel
import app.alerts.ui.loadAlerts

/**
 * The alerts top bar's actions (kind 1): refresh, add and sign out. [state] names the panel that is open
 * ([ADD] the add-alert form, [SIGN_OUT] the sign-out confirmation, "" none).
 */
class StateActions(val viewModel: MessengerViewModel, val kind: Int, val state: H.e0_2) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as H.q_2).draw {
            IconButton(onClick = { viewModel.loadAlerts() }) { Body(ScreenTextLambda.refreshIcon) }
            IconButton(onClick = { StateUpdater(state, 2)(ADD) }) { Body(ScreenTextLambda.addAlertButton) }
            IconButton(onClick = { StateUpdater(state, 2)(SIGN_OUT) }) { Body(ScreenTextLambda.logoutButton) }
        }
        return Unit
    }

    companion object {
        const val ADD = "add"
        const val SIGN_OUT = "signOut"
    }
}

/** Sets the state's value (kind 2: the text of a field, the open panel). */
class StateUpdater(val state: H.e0_2, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        (state as MutableState<Any?>).value = value
        return Unit
    }
}
