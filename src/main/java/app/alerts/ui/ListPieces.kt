/*
 * Small shared list pieces: the logout icon, the section label style and an untyped message entry
 * that draws a bubble.
 */
package app.alerts.ui

import alerts.ui.MessageBubble
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alerts.theme.AppColors
import com.drasaza.alerts.data.MxMessage

val LogoutIcon: ImageVector = Icons.AutoMirrored.Filled.ExitToApp

/** A section label of a list, such as ACTIVE or TRIGGERED. */
@Composable
fun LazyColumnTextItem(text: String) {
    // Small bold monospace text with wide letter spacing, padded at the start and top to set it
    // off from the row above.
    Text(
        text,
        modifier = Modifier.padding(start = 16.dp, top = 12.dp, bottom = 4.dp),
        color = AppColors.textSecondary,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily.Monospace,
        letterSpacing = 2.sp,
    )
}

/** An entry of a message list keyed by ItemKeyLambda(2). */
@Composable
fun ListEntry(item: Any?) {
    // The cast throws ClassCastException for anything that is not an MxMessage, so only message
    // lists can use this entry.
    MessageBubble(item as MxMessage)
}
