package app.alerts.ui

import alerts.ui.AlertDeleteAction
import alerts.ui.ItemKeyLambda
import alerts.ui.ComposableSlots
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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

@Composable
private fun AlertRow(alert: Alert, onDelete: () -> Any?) {
    Row(Modifier.fillMaxWidth().padding(16.dp, 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(alert.symbol, color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace)
            Text("${alert.condition} ${alert.price}", color = AppColors.textSecondary, fontSize = 12.sp, fontFamily = FontFamily.Monospace)
        }
        IconButton(onClick = { onDelete() }) { Icon(Icons.Filled.Delete, "Delete ${alert.symbol}", tint = AppColors.muted) }
    }
    HorizontalDivider(thickness = 0.5.dp, color = AppColors.divider)
}

/** Symbol, condition and price of a new alert, above the list. */
@Composable
private fun AddAlertForm(onDismiss: () -> Unit, onCreate: (String, String, Double) -> Unit) {
    var symbol by remember { mutableStateOf("") }
    var condition by remember { mutableStateOf("above") }
    var price by remember { mutableStateOf("") }
    val parsed = price.trim().toDoubleOrNull()
    Column(Modifier.fillMaxWidth().background(AppColors.panel).padding(16.dp)) {
        Text("NEW ALERT", color = AppColors.accent, fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace)
        OutlinedTextField(symbol, { symbol = it.uppercase() }, Modifier.fillMaxWidth(), placeholder = { Text("Symbol") }, singleLine = true)
        OutlinedTextField(condition, { condition = it }, Modifier.fillMaxWidth(), placeholder = { Text("Condition") }, singleLine = true)
        OutlinedTextField(price, { price = it }, Modifier.fillMaxWidth(), placeholder = { Text("Price") }, singleLine = true)
        Row {
            TextButton(onClick = onDismiss, content = ComposableSlots.CANCEL_BUTTON)
            TextButton(onClick = { onCreate(symbol.trim(), condition.trim(), parsed!!) }, enabled = symbol.isNotBlank() && parsed != null,
                content = ComposableSlots.OK_BUTTON)
        }
    }
}

/** The alerts tab: the device's alerts in ACTIVE and TRIGGERED sections. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlertsScreen(viewModel: MessengerViewModel, uiState: MutableState<AlertsUiState>, onSignOut: () -> Unit) {
    var adding by remember { mutableStateOf(false) }
    var signingOut by remember { mutableStateOf(false) }
    val state = uiState.value
    Scaffold(
        containerColor = AppColors.ownText,
        topBar = {
            TopAppBar(
                title = { Text("\u26a1 PRICE ALERTS", color = AppColors.accent, fontSize = 13.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace, letterSpacing = 2.sp) },
                actions = {
                    IconButton(onClick = { viewModel.loadAlerts() }) { Icon(Icons.Filled.Refresh, "Refresh", tint = AppColors.accent) }
                    IconButton(onClick = { adding = true }) { Icon(Icons.Filled.Add, "Add Alert", tint = AppColors.accent) }
                    IconButton(onClick = { signingOut = true }) { Icon(LogoutIcon, "Logout", tint = AppColors.muted) }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = AppColors.panel),
            )
        },
    ) { padding ->
        val active = state.alerts.filter { it.status != "TRIGGERED" }
        val triggered = state.alerts.filter { it.status == "TRIGGERED" }
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            if (adding) item {
                AddAlertForm(onDismiss = { adding = false }) { symbol, condition, price ->
                    viewModel.createAlert(symbol, condition, price)
                    adding = false
                }
            }
            state.error?.let { error ->
                item { Text("\u26a0 $error", Modifier.padding(12.dp), color = AppColors.warning, fontSize = 11.sp, fontFamily = FontFamily.Monospace) }
            }
            if (active.isNotEmpty()) {
                item(content = ComposableSlots.STATUS_ACTIVE)
                items(active, key = ItemKeyLambda(0)) { AlertRow(it, AlertDeleteAction(viewModel, it, 0)) }
            }
            if (triggered.isNotEmpty()) {
                item(content = ComposableSlots.STATUS_TRIGGERED)
                items(triggered, key = ItemKeyLambda(1)) { AlertRow(it, AlertDeleteAction(viewModel, it, 1)) }
            }
            if (state.alerts.isEmpty()) item(content = ComposableSlots.EMPTY_ALERTS)
        }
    }
    if (signingOut) AlertDialog(
        onDismissRequest = { signingOut = false },
        title = { Text("Sign out?", fontFamily = FontFamily.Monospace) },
        text = { Text("You'll need to sign in again to access your alerts.", color = AppColors.textSecondary, fontSize = 12.sp) },
        confirmButton = { TextButton(onClick = { signingOut = false; onSignOut() }, content = ComposableSlots.SIGN_OUT_BUTTON) },
        dismissButton = { TextButton(onClick = { signingOut = false }, content = ComposableSlots.CANCEL_BUTTON) },
    )
}
