// Stand-ins for the app's own composable-body pieces that only the compiled-form screens
// (AlertListContent, AlertListLambda, AlertSectionContent, AlertsPageContent) name: those screens
// run on the stand-in Compose runtime, so these are only compiled, never run. The real screens are
// in app.alerts.ui, app.alerts.home and ChatComponents.
package alerts.ui

import androidx.compose.runtime.MutableIntState
import com.drasaza.alerts.data.MxRoom

class NoticeItem(state: H.e0_2, kind: Int)
class ItemKeys(kind: Int, key: AlertKeyFunction, items: ArrayList<*>)
class AlertItemContent(items: ArrayList<*>, viewModel: app.alerts.ui.MessengerViewModel, kind: Int)
class StateBoundContent(state: H.e0_2, kind: Int)
class TabLabel(index: Int, state: H.e0_2, text: String)
class InputAction(kind: Int, onSend: (Any?) -> Any?, state: H.e0_2) : () -> Any? { override fun invoke(): Any? = Unit }
class SelectTabAction(viewModel: app.alerts.ui.ConversationState, index: Int) : () -> Any? { override fun invoke(): Any? = Unit }
object AlertListComposables { val firstHeader: Any? = null; val secondHeader: Any? = null; val emptyMessage: Any? = null }
object AlertInputComposables { val dismissIcon: Any? = null; val inputPlaceholder: Any? = null }
object RoomItems { fun roomRow(room: MxRoom, action: B2.a_2, composer: H.q_2, changed: Int) {} }

/** MainScreenLambda reads the tab state's value through f(). */
fun MutableIntState.f(): Int = intValue
