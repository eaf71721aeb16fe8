/*
 * Supplies the per-index content of lazy lists. Variants 0 and 1 draw an Alert row with a delete
 * action, and other variants draw an MxRoom row with an open action, each followed by a divider.
 * The items list and the view model are shared by every call, and the variant decides how both are
 * cast. The action object is cached in the composer slot and rebuilt only when the view model or
 * the item is reported changed or the slot is empty.
 */
package alerts.ui

import androidx.compose.runtime.Composer
import E.I0_2
import app.alerts.messenger.OpenRoomAction
import app.alerts.theme.AppColors
import app.alerts.ui.AlertsViewModel
import app.alerts.ui.MessengerViewModel
import com.drasaza.alerts.data.Alert
import com.drasaza.alerts.data.MxRoom

/**
 * Lazy list item content for alerts (variants 0 and 1) and rooms (other variants).
 */
class AlertListLambda(items: ArrayList<*>, viewModel: androidx.lifecycle.ViewModel, variant: Int) :
    kotlin.jvm.internal.Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * 0 and 1 expect Alerts and an AlertsViewModel; any other value expects MxRooms and a
     * MessengerViewModel.
     */
    @JvmField
    val variant: Int = variant

    /**
     * Taken as an ArrayList and kept as the same object; indexArg must lie in range, or
     * items[index] throws IndexOutOfBoundsException.
     */
    @JvmField
    val items: List<*> = items

    @JvmField
    val viewModel: androidx.lifecycle.ViewModel = viewModel

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (this.variant) {
            0 -> {
                val scope = scopeArg as r.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as H.q_2
                val changed = (changedArg as Number).toInt()
                val dirty: Int
                // Bits 6 of changed unset means the scope's state is unknown, so composer.g(scope)
                // decides: true adds 4, false adds 2.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.g(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // The index bits are added the same way from composer.e(index), inline. For
                // example, changed 128 with both checks false gives 128 or 2 or 16 = 146; 146 and
                // 0x93 = 146, so composer.N() runs if composer.y() is true. With changed 0 the
                // result is at most 54, so the row always draws.
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.e(index)) 32 else 16) else dirty) and 0x93) == 146 &&
                        composer.y()) {
                    composer.N()
                } else {
                    val alert = items[index] as Alert
                    composer.S(420419844)
                    composer.S(706299628)
                    val viewModel = this.viewModel as AlertsViewModel
                    // or, unlike ||, evaluates both composer.i and composer.g on every call.
                    val invalid = composer.i(viewModel) or composer.g(alert)
                    var cached: Any? = composer.I()
                    if (invalid || cached === Composer.Empty) {
                        // Variants 0 and 1 differ only in their group keys and this variant;
                        // AlertDeleteAction calls deleteAlert(alert.id) for either value.
                        cached = AlertDeleteAction(viewModel, alert, 0)
                        composer.b0(cached)
                    }
                    val action = cached as () -> Any?
                    composer.q(false)
                    // The cached action is handed to T1.a_2.a together with the alert.
                    T1.a_2.a(alert, action, composer, 0)
                    // Divider with thickness 0.5f and the divider color, drawn after each item.
                    I0_2.c(null, 0.5f, AppColors.divider, composer, 48, 1)
                    composer.q(false)
                }
                return Unit
            }
            1 -> {
                val scope = scopeArg as r.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as H.q_2
                val changed = (changedArg as Number).toInt()
                val dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.g(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.e(index)) 32 else 16) else dirty) and 0x93) == 146 &&
                        composer.y()) {
                    composer.N()
                } else {
                    val alert = items[index] as Alert
                    composer.S(420811684)
                    composer.S(706312268)
                    val viewModel = this.viewModel as AlertsViewModel
                    val invalid = composer.i(viewModel) or composer.g(alert)
                    var cached: Any? = composer.I()
                    if (invalid || cached === Composer.Empty) {
                        cached = AlertDeleteAction(viewModel, alert, 1)
                        composer.b0(cached)
                    }
                    val action = cached as () -> Any?
                    composer.q(false)
                    T1.a_2.a(alert, action, composer, 0)
                    I0_2.c(null, 0.5f, AppColors.divider, composer, 48, 1)
                    composer.q(false)
                }
                return Unit
            }
            else -> {
                val scope = scopeArg as r.c_2
                val index = (indexArg as Number).toInt()
                val composer = composerArg as H.q_2
                val changed = (changedArg as Number).toInt()
                val dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.g(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.e(index)) 32 else 16) else dirty) and 0x93) == 146 &&
                        composer.y()) {
                    composer.N()
                } else {
                    // A non-MxRoom element or a non-MessengerViewModel throws ClassCastException
                    // here.
                    val room = items[index] as MxRoom
                    composer.S(589403774)
                    composer.S(157561231)
                    val viewModel = this.viewModel as MessengerViewModel
                    val invalid = composer.i(viewModel) or composer.g(room)
                    var cached: Any? = composer.I()
                    if (invalid || cached === Composer.Empty) {
                        // Same caching rule as the alert branches, with OpenRoomAction built from
                        // the view model and the room.
                        cached = OpenRoomAction(viewModel, room)
                        composer.b0(cached)
                    }
                    val action = cached as () -> Any?
                    composer.q(false)
                    RoomItems.roomRow(room, action, composer, 0)
                    I0_2.c(null, 0.5f, AppColors.divider, composer, 48, 1)
                    composer.q(false)
                }
                return Unit
            }
        }
    }
}
