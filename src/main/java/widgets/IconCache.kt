package widgets

import androidx.compose.runtime.Composable
import app.alerts.ui.MessengerViewModel
import app.alerts.ui.MfaScreen
import app.alerts.ui.rememberUiState

/** The second-factor screen under the name the recomposition classes call. */
object IconCache {
    @JvmStatic
    @Composable
    fun render(viewModel: MessengerViewModel) = MfaScreen(viewModel, rememberUiState(viewModel))
}
