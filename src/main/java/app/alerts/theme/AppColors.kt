/*
 * Defines the app's dark palette as Compose colours, plus the MaterialTheme that maps its core
 * entries onto a dark Material 3 scheme. Many entries alias a few base colours, so changing a base
 * such as accent or panel changes every alias of it.
 */
package app.alerts.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's one palette: a dark terminal look with a green accent. The other colour objects
 * (ChatColors, TerminalColors) are this palette under the names their files use.
 */
object AppColors {
    val accent = Color(0xFF00E5A0)
    val screenBackground = Color(0xFF0B0F14)
    val panel = Color(0xFF111821)
    /**
     * panelBackground and barColor both follow panel.
     */
    val panelBackground = panel
    val barColor = panel
    val surface = Color(0xFF18212C)
    val mutedBackground = surface
    val otherBubble = surface
    /**
     * background, primary and ownBubble all equal accent, so background here is the green accent,
     * not the screen background.
     */
    val background = accent
    val primary = accent
    val ownBubble = accent
    /**
     * Text drawn on accent-coloured surfaces uses the screen background colour.
     */
    val ownText = screenBackground
    val onAccent = screenBackground
    val highlight = Color(0xFFFFC400)
    val warning = Color(0xFFFFB020)
    val error = Color(0xFFFF4444)
    val danger = error
    val textPrimary = Color(0xFFE6EDF3)
    val otherText = textPrimary
    val textSecondary = Color(0xFF8B98A5)
    val text = textSecondary
    val secondary = textSecondary
    val muted = Color(0xFF6B7785)
    val divider = Color(0xFF243040)
    val border = Color(0xFF2A3645)
    val disabled = Color(0xFF3A4654)
    val bannerText = Color(0xFFFFD0D6)
    val titleColor = bannerText
}

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Only six scheme roles are set here; the other roles keep darkColorScheme's defaults.
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = AppColors.accent,
            onPrimary = AppColors.onAccent,
            background = AppColors.screenBackground,
            surface = AppColors.panel,
            onSurface = AppColors.textPrimary,
            error = AppColors.error,
        ),
        content = content,
    )
}
