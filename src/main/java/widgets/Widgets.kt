package widgets

import alerts.ui.ScreenTextLambda
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alerts.theme.AppColors
import app.alerts.ui.Body
import com.drasaza.alerts.data.MxRoom

/** A header's content: the alerts badge with the count of [data]'s alerts (kind 2), or the open room's name (3). */
class HeaderContent(val kind: Int, val data: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as H.q_2).draw {
            if (kind == 2) {
                Text("${(data as List<*>).size}", Modifier.padding(horizontal = 6.dp), fontSize = 10.sp,
                    fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace)
            } else {
                Text((data as MxRoom).name, color = AppColors.text, fontSize = 11.sp)
            }
        }
        return Unit
    }
}

/** A top bar's action (kind 2: the back arrow, which calls [action]). */
class ActionContent(val action: () -> Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as H.q_2).draw { IconButton(onClick = { action() }) { Body(ScreenTextLambda.backIcon) } }
        return Unit
    }
}
