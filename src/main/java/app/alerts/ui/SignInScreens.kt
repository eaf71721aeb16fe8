/*
 * Builds the two sign-in forms from shared private pieces: a centred column, a single-line field
 * and a full-width accent button. The first form takes email and password, and the second takes
 * the six-character second factor. Each form keeps its text in remembered holders and hands those
 * holders to action objects made once per view model, and the actions read them when tapped.
 * Errors and the second-factor email come from the view model's state holder, so the forms redraw
 * when it changes.
 */
package app.alerts.ui

import alerts.ui.AuthStateAction
import alerts.ui.CodeInputLambda
import alerts.ui.ComposableSlots
import alerts.ui.LoginAction
import alerts.ui.MainScreenLambda
import alerts.ui.ScreenTextLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alerts.theme.AppColors
import runtime.StateHolder

/**
 * Children are spaced 12 dp apart, and the group is centred vertically on the screen background
 * colour.
 */
@Composable
private fun SignInColumn(content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxSize().background(AppColors.screenBackground).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, androidx.compose.ui.Alignment.CenterVertically),
        content = content,
    )
}

/**
 * With hidden set the typed text is masked; the placeholder is a compiled-form body.
 */
@Composable
private fun Field(value: String, onValueChange: (String) -> Unit, placeholder: ScreenTextLambda, hidden: Boolean = false) =
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Body(placeholder) },
        visualTransformation = if (hidden) PasswordVisualTransformation() else VisualTransformation.None,
        singleLine = true,
    )

/**
 * A 0 percent corner radius gives square corners.
 */
@Composable
private fun SubmitButton(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) = Button(
    onClick = onClick,
    modifier = Modifier.fillMaxWidth(),
    shape = RoundedCornerShape(0),
    colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent, contentColor = AppColors.onAccent),
    content = content,
)

/** Email and password; LoginAction ignores blank fields and a sign-in already running. */
@Composable
fun LoginScreen(viewModel: MessengerViewModel, uiState: StateHolder<AlertsUiState>) {
    val email = remember { StateHolder("") }
    val password = remember { StateHolder("") }
    // Keyed on the view model alone, so a new view model gets a new action. The holders, not their
    // text, go in, which keeps the one action current as the user types.
    val onLogin = remember(viewModel) { LoginAction(viewModel, email, password, uiState) }
    SignInColumn {
        Field(email.value, { email.value = it; viewModel.resetState() }, ScreenTextLambda.emailLabel)
        Field(password.value, { password.value = it; viewModel.resetState() }, ScreenTextLambda.passwordLabel, hidden = true)
        // The error row exists only while the state has a login error.
        if (uiState.value.loginError != null) Body(this, MainScreenLambda(uiState, 1))
        SubmitButton(onLogin) { Body(this, MainScreenLambda(uiState, 2)) }
    }
}

/** The second factor: six characters, then VERIFY; or back to the login form. */
@Composable
fun MfaScreen(viewModel: MessengerViewModel, uiState: StateHolder<AlertsUiState>) {
    val code = remember { StateHolder("") }
    val onCode = remember(viewModel) { CodeInputLambda(viewModel, code, 0) }
    val onVerify = remember(viewModel) { CodeInputLambda(viewModel, code, 2) }
    SignInColumn {
        Text("VERIFICATION", color = AppColors.accent, fontSize = 20.sp, fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.Monospace, letterSpacing = 3.sp)
        // With no email in the state, the sentence ends after "to".
        Text("Enter the code sent to ${uiState.value.mfaEmail ?: ""}", color = AppColors.textSecondary, fontSize = 12.sp)
        // An edit that would make the text longer than six characters is dropped before it reaches
        // onCode, so pasting seven characters leaves the field as it was.
        Field(code.value, { if (it.length <= 6) onCode(it) }, ScreenTextLambda.zeroCodeText)
        uiState.value.mfaError?.let { Text(it, color = AppColors.error, fontSize = 12.sp, fontFamily = FontFamily.Monospace) }
        SubmitButton({ onVerify(null) }) { Body(this, MainScreenLambda(uiState, 4)) }
        // A new action is made on each tap and run at once.
        TextButton(onClick = { AuthStateAction(viewModel, 1).invoke() }, content = ComposableSlots.BACK_TO_LOGIN_BUTTON)
    }
}
