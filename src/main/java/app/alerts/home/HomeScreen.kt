/*
 * Home scaffold that switches between the alerts, messenger and settings tabs using a saved tab
 * index. MainScreenLambda case 5 draws the navigation items from that same index holder. The
 * messenger tab is given the gateway JWT from the alerts UI state.
 */
package app.alerts.home

import alerts.ui.ChatScreen
import alerts.ui.MainScreenLambda
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.alerts.theme.AppColors
import app.alerts.ui.AlertsScreen
import app.alerts.ui.AlertsUiState
import app.alerts.ui.Body
import app.alerts.ui.ConversationState
import app.alerts.ui.MessengerViewModel
import app.alerts.ui.SettingsScreen
import runtime.IntStateHolder
import runtime.StateHolder

/** The main screen: alerts, messenger and settings behind a bottom navigation (MainScreenLambda's items). */
@Composable
fun HomeScreen(viewModel: MessengerViewModel, chat: ConversationState, uiState: StateHolder<AlertsUiState>, onSignOut: () -> Unit) {
    // The Saver stores only the int and rebuilds an IntStateHolder from it, so the selected tab
    // survives configuration change and process recreation. It starts at 0, the alerts tab.
    val tab = rememberSaveable(saver = Saver<IntStateHolder, Int>({ it.intValue }, ::IntStateHolder)) { IntStateHolder(0) }
    Scaffold(
        containerColor = AppColors.screenBackground,
        bottomBar = { NavigationBar(containerColor = AppColors.panel) { Body(this, MainScreenLambda(tab, 5)) } },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            // Index 0 is alerts and 1 is messenger; any other value shows settings.
            when (tab.intValue) {
                0 -> AlertsScreen(viewModel, uiState, onSignOut)
                // When jwt is null, let skips ChatScreen and the tab body stays empty.
                1 -> uiState.value.jwt?.let { ChatScreen(chat, it) }
                else -> SettingsScreen(viewModel, uiState, onSignOut)
            }
        }
    }
}
