/*
 * Lays out the settings tab as a column of three compiled-form bodies and a sign-out button, and
 * shows a confirmation dialog over it while a local flag is set. The button only sets that flag,
 * and onSignOut runs solely from the dialog's confirm button, so one tap never signs out.
 */
package app.alerts.ui

import alerts.ui.AlertContentLambda
import alerts.ui.ComposableSlots
import alerts.ui.ScreenTextLambda
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.StateHolder

/** The settings tab: the signed-in user's card, the app version and sign out (asked first). */
@Composable
fun SettingsScreen(viewModel: MessengerViewModel, uiState: StateHolder<AlertsUiState>, onSignOut: () -> Unit) {
    // Lives only in this composition and starts false, so the dialog is closed whenever the screen
    // is first shown.
    var confirming by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize()) {
        Body(AlertContentLambda(uiState, 3))
        Body(ScreenTextLambda.appVersionText)
        OutlinedButton(onClick = { confirming = true }, modifier = Modifier.fillMaxWidth().padding(20.dp),
            content = ComposableSlots.LOGOUT_OUTLINED_BUTTON)
    }
    // Confirm clears the flag before calling onSignOut, so the dialog is not drawn again; outside
    // taps, back and cancel only clear it.
    if (confirming) AlertDialog(
        onDismissRequest = { confirming = false },
        title = { Body(ScreenTextLambda.versionValueText) },
        text = { Body(ScreenTextLambda.logoutConfirmText) },
        confirmButton = { TextButton(onClick = { confirming = false; onSignOut() }, content = ComposableSlots.LOGOUT_TEXT_BUTTON) },
        dismissButton = { TextButton(onClick = { confirming = false }, content = ComposableSlots.CANCEL_TEXT_BUTTON) },
    )
}
