/*
 * Entry activity: builds both view models through one factory and hosts AppRoot, which picks the
 * screen from the alerts view model's auth state. AppRoot shows a blank background until the auth
 * check finishes and the MFA or login screen while signed out. Once logged in it shows HomeScreen.
 * It also clears the messenger session whenever the user is seen as signed out.
 */
package app.alerts

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.alerts.home.HomeScreen
import app.alerts.theme.AppColors
import app.alerts.theme.AppTheme
import app.alerts.ui.ConversationState
import app.alerts.ui.LoginScreen
import app.alerts.ui.MessengerViewModel
import app.alerts.ui.MfaScreen
import app.alerts.ui.NotificationService
import app.alerts.ui.logout
import app.alerts.ui.rememberUiState
import com.drasaza.alerts.data.AlertsRepository
import com.drasaza.alerts.data.MatrixRepository

/** The launcher: the sign-in screens until a session exists, then the main screen. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory holds one initializer per view model class, and the provider runs the one
        // matching the requested class. The repositories get the application context rather than
        // the activity.
        val factory = viewModelFactory {
            initializer { MessengerViewModel(AlertsRepository(applicationContext), NotificationService()) }
            initializer { ConversationState(MatrixRepository(applicationContext)) }
        }
        // The provider is backed by the activity's ViewModelStore, so the same instances come back
        // after a configuration change.
        val provider = ViewModelProvider(this, factory)
        val alerts = provider[MessengerViewModel::class.java]
        val chat = provider[ConversationState::class.java]
        setContent { AppTheme { AppRoot(alerts, chat) } }
    }
}

@Composable
fun AppRoot(viewModel: MessengerViewModel, chat: ConversationState) {
    val uiState = rememberUiState(viewModel)
    val state = uiState.value
    // The messenger session ends with the gateway session, whether it is signed out or expires.
    val signedOut = state.authChecked && !state.loggedIn
    // Keyed on signedOut, the effect reruns on each change of the flag but acts only when it is
    // true. That includes the first composition when the auth check already reports no login.
    LaunchedEffect(signedOut) { if (signedOut) chat.clearSession() }
    when {
        // Order matters: authChecked is tested first so no sign-in screen appears before the
        // check, and requiresMfa is consulted only while logged out.
        !state.authChecked -> Box(Modifier.fillMaxSize().background(AppColors.screenBackground))
        !state.loggedIn && state.requiresMfa -> MfaScreen(viewModel, uiState)
        !state.loggedIn -> LoginScreen(viewModel, uiState)
        else -> HomeScreen(viewModel, chat, uiState) { viewModel.logout() }
    }
}
