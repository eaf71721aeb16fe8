// Compiled Compose unit helpers (Int/Double to packed sp), merged by the shrinker
// into one class with the app's login screen (showScreen, which hands on to app.alerts.ui.LoginScreen).
package units

object UnitConverters {
    @JvmStatic @androidx.compose.runtime.Composable
    fun showScreen(viewModel: app.alerts.ui.MessengerViewModel) = app.alerts.ui.LoginScreen(viewModel, app.alerts.ui.rememberUiState(viewModel))
    @JvmStatic fun sp(value: Int): Long = material.packedSp(value.toFloat())
    @JvmStatic fun textUnit(value: Int): Long = material.packedSp(value.toFloat())
    @JvmStatic fun fractionalSp(value: Double): Long = material.packedSp(value.toFloat())
}
