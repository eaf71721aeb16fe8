// Stand-in for the app's own room-row action that only the compiled-form AlertListLambda names; only compiled, never run.
package app.alerts.messenger

class OpenRoomAction(viewModel: app.alerts.ui.MessengerViewModel, room: com.drasaza.alerts.data.MxRoom)
