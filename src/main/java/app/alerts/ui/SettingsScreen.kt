package app.alerts.ui

import alerts.ui.ComposableSlots
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alerts.theme.AppColors

@Composable
private fun Label(text: String) =
    Text(text, color = AppColors.muted, fontSize = 11.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace, letterSpacing = 1.5.sp)

/** The settings tab: the signed-in user's name, the app version and sign out. */
@Composable
fun SettingsScreen(viewModel: MessengerViewModel, uiState: MutableState<AlertsUiState>, onSignOut: () -> Unit) {
    var confirming by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val version = remember { context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "" }
    Column(Modifier.fillMaxSize().padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Person, null, Modifier.size(20.dp), tint = AppColors.accent)
            Spacer(Modifier.width(10.dp))
            Label("BENUTZER")
        }
        Text(uiState.value.userName ?: "\u2013", color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace)
        Label("APP VERSION")
        Text(version, color = AppColors.textPrimary, fontSize = 14.sp, fontFamily = FontFamily.Monospace)
        OutlinedButton(onClick = { confirming = true }, modifier = Modifier.fillMaxWidth(), content = ComposableSlots.LOGOUT_OUTLINED_BUTTON)
    }
    if (confirming) AlertDialog(
        onDismissRequest = { confirming = false },
        text = { Text("Wirklich abmelden?", fontFamily = FontFamily.Monospace) },
        confirmButton = { TextButton(onClick = { confirming = false; onSignOut() }, content = ComposableSlots.LOGOUT_TEXT_BUTTON) },
        dismissButton = { TextButton(onClick = { confirming = false }, content = ComposableSlots.CANCEL_TEXT_BUTTON) },
    )
}
