package panels

import androidx.compose.runtime.Composable
import app.alerts.ui.MessengerViewModel
import app.alerts.ui.SettingsScreen
import app.alerts.ui.logout
import app.alerts.ui.rememberUiState

/** The settings screen under the name the recomposition classes call. */
object PanelContent {
    @JvmStatic
    @Composable
    fun render(viewModel: MessengerViewModel) = SettingsScreen(viewModel, rememberUiState(viewModel)) { viewModel.logout() }
}
