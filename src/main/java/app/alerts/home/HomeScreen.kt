package app.alerts.home

import alerts.ui.ChatScreen
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import app.alerts.theme.AppColors
import app.alerts.ui.AlertsScreen
import app.alerts.ui.AlertsUiState
import app.alerts.ui.ConversationState
import app.alerts.ui.MessengerViewModel
import app.alerts.ui.SettingsScreen

/** The main screen: alerts, messenger and settings behind a bottom navigation. */
@Composable
fun HomeScreen(viewModel: MessengerViewModel, chat: ConversationState, uiState: MutableState<AlertsUiState>, onSignOut: () -> Unit) {
    val tab = rememberSaveable { mutableIntStateOf(0) }
    val tabs = listOf(
        HomeComposables.firstTabIcon to HomeComposables.firstTabLabel,
        HomeComposables.secondTabIcon to HomeComposables.secondTabLabel,
        HomeComposables.thirdTabIcon to HomeComposables.thirdTabLabel,
    )
    Scaffold(
        containerColor = AppColors.ownText,
        bottomBar = {
            NavigationBar(containerColor = AppColors.panel) {
                tabs.forEachIndexed { index, (icon, label) ->
                    NavigationBarItem(
                        selected = tab.intValue == index,
                        onClick = remember(index) { TabSelectAction(tab, index) },
                        icon = icon,
                        label = label,
                        colors = NavigationBarItemDefaults.colors(
                            selectedIconColor = AppColors.accent, selectedTextColor = AppColors.accent,
                            indicatorColor = AppColors.onAccent, unselectedIconColor = AppColors.muted,
                            unselectedTextColor = AppColors.muted,
                        ),
                    )
                }
            }
        },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            when (tab.intValue) {
                0 -> AlertsScreen(viewModel, uiState, onSignOut)
                1 -> uiState.value.jwt?.let { ChatScreen(chat, it) }
                else -> SettingsScreen(viewModel, uiState, onSignOut)
            }
        }
    }
}
