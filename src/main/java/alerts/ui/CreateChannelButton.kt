/*
 * Fills a row scope with either a small progress spinner or a bold monospace label, chosen by one
 * flag; it takes no click handler or state of its own.
 */
package alerts.ui

import alerts.theme.TerminalColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Content of the create-channel button: a spinner while [isExpanded] is set, else the label. */
@Composable
fun RowScope.CreateChannelButton(isExpanded: Boolean) {
    // The two branches are exclusive, so the label and the spinner are never shown together.
    if (isExpanded) {
        // At 18 dp with a 2 dp stroke, the spinner stays small beside the 13 sp label it replaces.
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = TerminalColors.highlight,
            strokeWidth = 2.dp
        )
    } else {
        Text(
            text = "CREATE CHANNEL",
            fontSize = 13.sp,
            fontFamily = FontFamily.Monospace,
            fontWeight = FontWeight.Bold,
            letterSpacing = 2.sp
        )
    }
}
