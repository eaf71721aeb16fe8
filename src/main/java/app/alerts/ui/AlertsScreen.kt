/*
 * Alerts tab: the top bar, the device's alerts split by status, an inline form for adding an
 * alert, and a sign-out dialog. One string holder, panel, decides which extra UI is open:
 * StateActions.ADD shows the form, StateActions.SIGN_OUT shows the dialog, and an empty string
 * shows neither. The list and the top bar read alerts from the alerts UI state holder. Creating
 * goes to MessengerViewModel.createAlert, and confirming sign-out calls onSignOut.
 */
package app.alerts.ui

import alerts.ui.AlertListContent
import alerts.ui.AlertSectionContent
import alerts.ui.ComposableSlots
import alerts.ui.ScreenTextLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alerts.theme.AppColors
import com.drasaza.alerts.data.Alert
import controls.StateActions
import runtime.StateHolder

/** One alert of the list (AlertListLambda draws the divider under it). */
@Composable
fun AlertRow(alert: Alert, onDelete: () -> Any?) {
    Row(Modifier.fillMaxWidth().padding(16.dp, 10.dp), verticalAlignment = Alignment.CenterVertically) {
        // The text column takes the width left over by the delete button through weight.
        Column(Modifier.weight(1f)) {
            Text(alert.symbol, color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace)
            // Condition and price share one line, separated by a space.
            Text("${alert.condition} ${alert.price}", color = AppColors.textSecondary, fontSize = 12.sp, fontFamily = FontFamily.Monospace)
        }
        // The content description includes the symbol, so each row's button is told apart by
        // accessibility services.
        IconButton(onClick = { onDelete() }) { Icon(Icons.Filled.Delete, "Delete ${alert.symbol}", tint = AppColors.muted) }
    }
}

/** Symbol, condition and price of a new alert, above the list. */
@Composable
private fun AddAlertForm(onDismiss: () -> Unit, onCreate: (String, String, Double) -> Unit) {
    // The fields are remembered locally, so they reset whenever the form leaves composition, for
    // example after cancel or create sets panel back to empty.
    var symbol by remember { mutableStateOf("") }
    // Condition starts as "above" and is free text; nothing limits it to known values.
    var condition by remember { mutableStateOf("above") }
    var price by remember { mutableStateOf("") }
    // This is parsed on each recomposition. Blank or non-numeric text gives null, which disables
    // create. For example, "12.5 " trims to 12.5, while "12,5" gives null.
    val parsed = price.trim().toDoubleOrNull()
    Column(Modifier.fillMaxWidth().background(AppColors.panel).padding(16.dp)) {
        Text("NEW ALERT", color = AppColors.accent, fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace)
        // The symbol is upper-cased as it is typed.
        OutlinedTextField(symbol, { symbol = it.uppercase() }, Modifier.fillMaxWidth(), placeholder = { Text("Symbol") }, singleLine = true)
        OutlinedTextField(condition, { condition = it }, Modifier.fillMaxWidth(), placeholder = { Text("Condition") }, singleLine = true)
        OutlinedTextField(price, { price = it }, Modifier.fillMaxWidth(), placeholder = { Text("Price") }, singleLine = true)
        Row {
            TextButton(onClick = onDismiss, content = ComposableSlots.CANCEL_BUTTON)
            // parsed!! cannot throw here because the button is enabled only when parsed is
            // non-null. Symbol and condition are trimmed before being handed on.
            TextButton(onClick = { onCreate(symbol.trim(), condition.trim(), parsed!!) }, enabled = symbol.isNotBlank() && parsed != null,
                content = ComposableSlots.OK_BUTTON)
        }
    }
}

/**
 * The alerts tab: the top bar (AlertSectionContent 0: title, badge, status line and StateActions), the device's
 * alerts in ACTIVE and TRIGGERED sections (AlertListContent), the add-alert form and the sign-out confirmation.
 */
@Composable
fun AlertsScreen(viewModel: MessengerViewModel, uiState: StateHolder<AlertsUiState>, onSignOut: () -> Unit) {
    // remember keeps the open panel across recompositions but not across configuration changes.
    val panel = remember { StateHolder("") }
    val alerts = uiState.value.alerts
    Scaffold(
        containerColor = AppColors.screenBackground,
        topBar = { Body(AlertSectionContent(ArrayList(alerts), uiState, viewModel, panel, 0)) },
    ) { padding ->
        val active = ArrayList(alerts.filter { it.status != "TRIGGERED" })
        // Anything whose status is not exactly "TRIGGERED" counts as active, including other
        // casings, so every alert lands in exactly one of the two lists.
        val triggered = ArrayList(alerts.filter { it.status == "TRIGGERED" })
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // The form is the first list item, above the sections, and appears only while panel
            // equals ADD.
            if (panel.value == StateActions.ADD) item {
                // Dismiss and create both clear panel; create does so after handing the values to
                // createAlert.
                AddAlertForm(onDismiss = { panel.value = "" }) { symbol, condition, price ->
                    viewModel.createAlert(symbol, condition, price)
                    panel.value = ""
                }
            }
            // AlertListContent receives both filtered lists, the state holder and the view model,
            // and is invoked on this list scope to add the sections.
            AlertListContent(uiState, active, triggered, viewModel).invoke(r.h_2(this))
        }
    }
    // The dialog sits outside the Scaffold. Every button and an outside dismissal clear panel, and
    // only confirm calls onSignOut.
    if (panel.value == StateActions.SIGN_OUT) AlertDialog(
        onDismissRequest = { panel.value = "" },
        title = { Body(ScreenTextLambda.signOutText) },
        text = { Body(ScreenTextLambda.alertsSignInText) },
        confirmButton = { TextButton(onClick = { panel.value = ""; onSignOut() }, content = ComposableSlots.SIGN_OUT_BUTTON) },
        dismissButton = { TextButton(onClick = { panel.value = "" }, content = ComposableSlots.CANCEL_BUTTON) },
    )
}
