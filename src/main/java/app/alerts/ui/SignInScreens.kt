package app.alerts.ui

import alerts.ui.ChannelStateAction
import alerts.ui.CodeInputLambda
import alerts.ui.ComposableSlots
import alerts.ui.LoginAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alerts.theme.AppColors

@Composable
private fun SignInColumn(title: String, content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxSize().background(AppColors.ownText).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, androidx.compose.ui.Alignment.CenterVertically),
    ) {
        Text(title, color = AppColors.accent, fontSize = 20.sp, fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Monospace, letterSpacing = 3.sp)
        content()
    }
}

@Composable
private fun Field(value: String, onValueChange: (String) -> Unit, placeholder: String, hidden: Boolean = false) =
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(placeholder, fontFamily = FontFamily.Monospace) },
        visualTransformation = if (hidden) PasswordVisualTransformation() else VisualTransformation.None,
        singleLine = true,
    )

@Composable
private fun ErrorLine(text: String?) {
    if (text != null) Text(text, color = AppColors.error, fontSize = 12.sp, fontFamily = FontFamily.Monospace)
}

@Composable
private fun SubmitButton(label: String, loading: Boolean, onClick: () -> Unit) = Button(
    onClick = onClick,
    modifier = Modifier.fillMaxWidth(),
    shape = RoundedCornerShape(0),
    colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent, contentColor = AppColors.onAccent),
) {
    if (loading) CircularProgressIndicator(Modifier.size(18.dp), color = AppColors.onAccent, strokeWidth = 2.dp)
    else Text(label, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Monospace, letterSpacing = 3.sp)
}

/** Email and password; LoginAction ignores blank fields and a sign-in already running. */
@Composable
fun LoginScreen(viewModel: MessengerViewModel, uiState: MutableState<AlertsUiState>) {
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val onLogin = remember(viewModel) { LoginAction(viewModel, email, password, uiState) }
    SignInColumn("\u26a1 PRICE ALERTS") {
        Field(email.value, { email.value = it; viewModel.resetState() }, "Email")
        Field(password.value, { password.value = it; viewModel.resetState() }, "Password", hidden = true)
        ErrorLine(uiState.value.loginError)
        SubmitButton("SIGN IN", uiState.value.loading, onLogin)
    }
}

/** The second factor: six characters, then VERIFY; or back to the login form. */
@Composable
fun MfaScreen(viewModel: MessengerViewModel, uiState: MutableState<AlertsUiState>) {
    val code = remember { mutableStateOf("") }
    val onCode = remember(viewModel) { CodeInputLambda(viewModel, code, 0) }
    val onVerify = remember(viewModel) { CodeInputLambda(viewModel, code, 2) }
    SignInColumn("VERIFICATION") {
        Text("Enter the code sent to ${uiState.value.mfaEmail ?: ""}", color = AppColors.textSecondary, fontSize = 12.sp)
        Field(code.value, { if (it.length <= 6) onCode(it) }, "000000")
        ErrorLine(uiState.value.mfaError)
        SubmitButton("VERIFY", uiState.value.loading) { onVerify(null) }
        TextButton(onClick = { ChannelStateAction(viewModel, 1).invoke() }, content = ComposableSlots.BACK_TO_LOGIN_BUTTON)
    }
}
