/*
 * Lets chat code use the alert palette under the name ChatColors.
 */
package app.chat.ui

typealias ChatColors = app.alerts.theme.AppColors
