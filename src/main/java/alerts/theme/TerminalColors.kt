/*
 * Makes the app palette reachable under the TerminalColors name in this package.
 */
package alerts.theme

typealias TerminalColors = app.alerts.theme.AppColors
