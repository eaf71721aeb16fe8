// Stand-in for compiled Compose unit helpers (Int/Double to packed sp) and a Material close-icon getter that
// share the class; only compiled, never run. showScreen is the app's real login screen under this name.
package units

object UnitConverters {
    @JvmStatic @androidx.compose.runtime.Composable
    fun showScreen(viewModel: app.alerts.ui.MessengerViewModel) = app.alerts.ui.LoginScreen(viewModel, app.alerts.ui.rememberUiState(viewModel))
    @JvmStatic fun sp(value: Int): Long = 0L
    @JvmStatic fun textUnit(value: Int): Long = 0L
    @JvmStatic fun fractionalSp(value: Double): Long = 0L
    @JvmStatic fun closeIcon(): vector.ImageVector = vector.ImageVector()
}
