package app.alerts.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.StateFlow
import runtime.StateHolder

/** The view model's state as the Compose state that the sign-in actions and the compiled-form bodies read. */
@Composable
fun rememberUiState(viewModel: MessengerViewModel): StateHolder<AlertsUiState> = viewModel.uiState.collectAsHolder()

/** The flow's values as a Compose state that the compiled-form bodies can read. */
@Composable
fun <T> StateFlow<T>.collectAsHolder(): StateHolder<T> {
    val holder = remember(this) { StateHolder(value) }
    LaunchedEffect(this) { collect { holder.value = it } }
    return holder
}

/** Draws a compiled-form body on the current composer. */
@Composable
fun Body(body: (Any?, Any?) -> Any?) {
    body(H.q_2(currentComposer), 0)
}

/** Draws a compiled-form body that takes a receiver (a scope, the tab positions) on the current composer. */
@Composable
fun Body(receiver: Any?, body: (Any?, Any?, Any?) -> Any?) {
    body(receiver, H.q_2(currentComposer), 0)
}
