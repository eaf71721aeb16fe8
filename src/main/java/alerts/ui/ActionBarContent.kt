/*
 * Draws a bottom action panel: an optional title strip, a divider, then a full-width
 * square-cornered button. The button is enabled only when the hint is non-blank and nothing is
 * loading. What the button shows is left to CreateChannelButton, which gets the loading flag.
 */
package alerts.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ui.ChatColors

@Composable
fun ActionBarContent(
    title: String?,
    hint: String,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    // The hint is not displayed here; it only gates the button. For example, hint "  " gives
    // false, and hint "x" with isLoading true also gives false.
    val enabled = hint.isNotBlank() && !isLoading

    Column {
        // When title is null the whole strip is skipped, but the divider and button below are
        // still drawn.
        if (title != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0x33FF2244), RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all of the row's width, so long titles wrap inside
                // the strip.
                Text(
                    text = title,
                    color = ChatColors.titleColor,
                    fontSize = 11.sp,
                    fontFamily = FontFamily.Monospace,
                    modifier = Modifier.weight(1f)
                )
            }
        }
        // The divider is drawn whether or not the title strip is shown, so the button panel always
        // has a top edge.
        HorizontalDivider(color = ChatColors.divider)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(ChatColors.panelBackground, RectangleShape)
                .padding(16.dp)
        ) {
            // While enabled is false, the Button ignores taps and uses the disabled container and
            // content colors given below.
            Button(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                shape = RoundedCornerShape(0),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ChatColors.accent,
                    contentColor = ChatColors.onAccent,
                    disabledContainerColor = ChatColors.mutedBackground,
                    disabledContentColor = ChatColors.textSecondary,
                )
            ) {
                // The same isLoading that disables the button is passed in, so the button content
                // can show the loading state while taps are blocked.
                CreateChannelButton(isLoading)
            }
        }
    }
}
