package support

import androidx.compose.runtime.Composable
import app.alerts.ui.AlertsScreen
import app.alerts.ui.LazyColumnTextItem
import app.alerts.ui.MessengerViewModel
import app.alerts.ui.logout
import app.alerts.ui.rememberUiState

/** The alerts list screen and its list text item, under the names the recomposition classes call. */
object LazyColumn {
    @JvmStatic
    @Composable
    fun content(viewModel: MessengerViewModel) = AlertsScreen(viewModel, rememberUiState(viewModel)) { viewModel.logout() }

    @JvmStatic
    @Composable
    fun label(text: String) = LazyColumnTextItem(text)
}
