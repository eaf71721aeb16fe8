package alerts.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.alerts.theme.AppColors

/** The room input's slot contents: the banner's dismiss icon and the field's placeholder (ScreenTextLambda 20). */
object AlertInputComposables {
    @JvmField
    val dismissIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, "Dismiss", tint = AppColors.bannerText) }

    @JvmField
    val inputPlaceholder = P.a_2(-1010101020, ScreenTextLambda.messageText, false)
}

/** The send button's content (kind 4): the send icon, dimmed while the text in [state] is blank. */
class StateBoundContent(val state: H.e0_2, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val blank = (state.value as String).isBlank()
        (composer as H.q_2).draw {
            Icon(Icons.AutoMirrored.Filled.Send, "Send", tint = if (blank) AppColors.muted else AppColors.onAccent)
        }
        return Unit
    }
}

/** A room row of the compiled-form room list: ChatComponents' RoomRow, opening the room through [action]. */
object RoomItems {
    fun roomRow(room: com.drasaza.alerts.data.MxRoom, action: () -> Any?, composer: H.q_2, changed: Int) =
        composer.draw { RoomRow(room) { action() } }
}
