/*
 * Holds ready-made composable content lambdas as fixed vals, so screens can pass them as slots
 * without building new lambdas on each recomposition. The LazyItemScope slots fill items of a lazy
 * list, and the RowScope slots fill the inner row of button-style composables. Each slot draws
 * only fixed labels and layout, with no parameters or state of its own.
 */
package alerts.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alerts.ui.ChatColors
import app.alerts.ui.LazyColumnTextItem
import app.alerts.ui.LogoutIcon

/**
 * A singleton, so each val below is created once and the same lambda instance is shared by every
 * caller.
 */
object ComposableSlots {
    /**
     * Both status slots hand all styling to LazyColumnTextItem and differ only in the label
     * passed.
     */
    val STATUS_ACTIVE: @Composable LazyItemScope.() -> Unit = { LazyColumnTextItem("ACTIVE") }
    val STATUS_TRIGGERED: @Composable LazyItemScope.() -> Unit = { LazyColumnTextItem("TRIGGERED") }

    /**
     * Empty-state placeholder for the alert list; the full-width Box with 60 dp vertical padding
     * centres the two-line message in a tall band.
     */
    val EMPTY_ALERTS: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().padding(vertical = 60.dp), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text("No alerts set.", color = ChatColors.Primary, fontSize = 13.sp, fontFamily = FontFamily.Monospace)
                Spacer(modifier = Modifier.height(8.dp))
                // The embedded newline splits the hint over two lines, and TextAlign.Center
                // centres each line under the heading.
                Text(
                    "Tap + to create one, or\nadd them in Nexus Terminal on PC.",
                    color = ChatColors.Secondary,
                    fontSize = 11.sp,
                    fontFamily = FontFamily.Monospace,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * Row-scoped slots hold only a button's inner content; the enclosing button and its click
     * handling come from the caller.
     */
    val SIGN_OUT_BUTTON: @Composable RowScope.() -> Unit = {
        Text("SIGN OUT", color = ChatColors.Accent, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace)
    }
    val CANCEL_BUTTON: @Composable RowScope.() -> Unit = {
        Text("CANCEL", color = ChatColors.Error, fontFamily = FontFamily.Monospace)
    }

    /**
     * List header item: small bold text with 2 sp letter spacing sets it apart from ordinary
     * items.
     */
    val MEMBERS_HEADER: @Composable LazyItemScope.() -> Unit = {
        Text(
            "MEMBERS",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            color = ChatColors.Primary,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Monospace,
            letterSpacing = 2.sp
        )
    }

    /**
     * Centred full-width label for a user list with no entries to show.
     */
    val NO_USERS_TEXT: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp), contentAlignment = Alignment.Center) {
            Text(
                "NO USERS FOUND",
                color = ChatColors.Primary,
                fontSize = 11.sp,
                fontFamily = FontFamily.Monospace,
                letterSpacing = 2.sp
            )
        }
    }

    /**
     * Uses Highlight and bold text so retry stands out more than the plain OK and back actions.
     */
    val RETRY_BUTTON: @Composable RowScope.() -> Unit = {
        Text(
            "RETRY",
            color = ChatColors.Highlight,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Monospace,
            letterSpacing = 2.sp
        )
    }

    /**
     * At 11 sp this label is smaller than the default-size SIGN OUT and CANCEL labels.
     */
    val OK_BUTTON: @Composable RowScope.() -> Unit = {
        Text("OK", color = ChatColors.Accent, fontSize = 11.sp, fontFamily = FontFamily.Monospace)
    }

    val BACK_TO_LOGIN_BUTTON: @Composable RowScope.() -> Unit = {
        Text("\u2190 Back to login", color = ChatColors.Primary, fontSize = 11.sp, fontFamily = FontFamily.Monospace)
    }

    /**
     * Icon, 8 dp gap, then label; with no color set, the Icon tint and the Text color both come
     * from the enclosing button's content color, and the null contentDescription leaves the label
     * as the only spoken text.
     */
    val LOGOUT_OUTLINED_BUTTON: @Composable RowScope.() -> Unit = {
        Icon(LogoutIcon, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            "ABMELDEN",
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Monospace,
            letterSpacing = 1.sp
        )
    }

    /**
     * Unlike the other slots that set a color, this one uses a color literal rather than a
     * ChatColors entry, so it does not follow the palette.
     */
    val LOGOUT_TEXT_BUTTON: @Composable RowScope.() -> Unit = {
        Text(
            "ABMELDEN",
            color = Color(0xFFFF4444),
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Monospace
        )
    }

    /**
     * Label in the same language as the two logout slots, styled with ChatColors.Primary.
     */
    val CANCEL_TEXT_BUTTON: @Composable RowScope.() -> Unit = {
        Text("ABBRECHEN", color = ChatColors.Primary, fontFamily = FontFamily.Monospace)
    }
}
