package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.alerts.theme.AppTheme
import androidx.compose.runtime.internal.ComposableLambda

typealias AppColors = app.alerts.theme.AppColors

/** The palette's colours as packed values, the form the compiled-form screens pass them in. */
object ChatColors {
    @JvmField val accent = AppColors.accent.value.toLong()
    @JvmField val textSecondary = AppColors.textSecondary.value.toLong()
    @JvmField val muted = AppColors.muted.value.toLong()
    @JvmField val danger = AppColors.danger.value.toLong()
    @JvmField val barColor = AppColors.barColor.value.toLong()
}

object ChatTheme {
    /** The app theme around composable content. */
    @JvmStatic
    @Composable
    fun render(content: ComposableLambda) = AppTheme { content.invoke(currentComposer, 0) }
}
