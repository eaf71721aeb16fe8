/*
 * Slot contents for the home screen's bottom navigation and the action that switches tabs by
 * writing an index into an integer state. All three labels share one small monospace style through
 * TabLabel.
 */
package app.alerts.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

/** Icons and labels of the bottom navigation's three tabs: alerts, messenger, settings. */
object HomeComposables {
    /**
     * The icons pass a null content description.
     */
    val firstTabIcon: @Composable () -> Unit = { Icon(Icons.Filled.Notifications, null) }
    val firstTabLabel: @Composable () -> Unit = { TabLabel("ALERTS") }
    val secondTabIcon: @Composable () -> Unit = { Icon(Icons.Filled.Email, null) }
    val secondTabLabel: @Composable () -> Unit = { TabLabel("MESSENGER") }
    val thirdTabIcon: @Composable () -> Unit = { Icon(Icons.Filled.Settings, null) }
    val thirdTabLabel: @Composable () -> Unit = { TabLabel("SETTINGS") }
}

@Composable
private fun TabLabel(text: String) = Text(text, fontSize = 10.sp, fontFamily = FontFamily.Monospace)

/** Selects tab [index] of the bottom navigation. */
class TabSelectAction(private val tabState: MutableIntState, private val index: Int) : () -> Any? {
    // Each invoke stores the captured index as given, with no range check, so readers of the state
    // recompose with the new tab.
    override fun invoke(): Any? {
        tabState.intValue = index
        return Unit
    }
}
