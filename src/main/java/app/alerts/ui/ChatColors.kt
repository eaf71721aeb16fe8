package app.alerts.ui

import app.alerts.theme.AppColors

/** The palette under the capitalised names of the alerts screens' slots. */
object ChatColors {
    val Primary = AppColors.primary
    val Secondary = AppColors.secondary
    val Accent = AppColors.accent
    val Error = AppColors.error
    val Highlight = AppColors.highlight
}
