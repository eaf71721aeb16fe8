/*
 * Gives the alert and chat view models and state the names other packages use.
 */
package viewmodel

typealias AlertsViewModel = app.alerts.ui.MessengerViewModel
typealias ChatViewModel = app.alerts.ui.ConversationState
typealias ChatUiState = app.alerts.ui.MessengerUiState
