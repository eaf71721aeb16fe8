package app.alerts.ui

/**
 * Handed to MessengerViewModel by the activity; the view model keeps it for its notifications.
 */
class NotificationService
