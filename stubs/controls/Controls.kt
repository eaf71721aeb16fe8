// Stand-ins for the app's own handlers that only the compiled-form AlertSectionContent names; only compiled, never run.
package controls

class StateActions(viewModel: app.alerts.ui.MessengerViewModel, kind: Int, state: H.e0_2)
class StateUpdater(state: H.e0_2, kind: Int) : (Any?) -> Any? { override fun invoke(value: Any?): Any? = Unit }
