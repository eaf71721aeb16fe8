package app.alerts.ui

/**
 * The gateway's messages to this device are its alerts, so loading them reloads the alert list.
 */
fun MessengerViewModel.loadMessages() = loadAlerts()
