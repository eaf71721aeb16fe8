package app.alerts.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/** The view model's state as the Compose state that the sign-in actions read. */
@Composable
fun rememberUiState(viewModel: MessengerViewModel): MutableState<AlertsUiState> {
    val uiState = remember(viewModel) { mutableStateOf(viewModel.uiState.value) }
    LaunchedEffect(viewModel) { viewModel.uiState.collect { uiState.value = it } }
    return uiState
}
