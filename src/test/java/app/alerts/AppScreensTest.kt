package app.alerts

import android.content.Context
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.drasaza.alerts.data.AlertsRepository
import com.drasaza.alerts.data.MatrixRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServers

/** One test a job, through the launcher activity against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val alerts = AlertsRepository(context)
    private val matrix = MatrixRepository(context)
    private lateinit var email: String

    @Before
    fun setUp() {
        signedOut(alerts, matrix)
        email = newUser("Trader")
    }

    private fun app(block: () -> Unit) = ActivityScenario.launch(MainActivity::class.java).use { block() }

    private fun signIn(address: String = email, password: String = "secret") = compose.signIn(address, password)

    private fun signedIn(block: () -> Unit) = app { signIn(); compose.show("No alerts set."); block() }

    @Test
    fun signInIgnoresBlankFieldsAndReportsWrongPassword() = app {
        compose.show("SIGN IN")
        compose.click("SIGN IN")
        compose.onNodeWithText("SIGN IN").assertExists()
        compose.onNodeWithText("Invalid email or password", substring = true).assertDoesNotExist()
        signIn(password = "wrong")
        compose.show("Invalid email or password")
        compose.field(1).performTextReplacement("secret")
        compose.click("SIGN IN")
        compose.show("No alerts set.")
    }

    @Test
    fun secondFactorRejectsAWrongCodeAndGoesBackToLogin() = app {
        val mfaUser = newUser("Second", mfa = true)
        signIn(mfaUser)
        compose.show("VERIFY")
        val code = StubServers.mfaCode(mfaUser)
        compose.field(0).performTextInput(if (code == "000000") "111111" else "000000")
        compose.click("VERIFY")
        compose.show("Invalid verification code")
        compose.click("\u2190 Back to login")
        compose.show("SIGN IN")
        signIn(mfaUser)
        compose.show("VERIFY")
        compose.field(0).performTextInput(StubServers.mfaCode(mfaUser))
        compose.click("VERIFY")
        compose.show("No alerts set.")
    }

    @Test
    fun storedSessionSignsInAtStart() {
        runBlocking { alerts.login(email, "secret").getOrThrow() }
        app { compose.show("No alerts set.") }
    }

    @Test
    fun alertsAreCreatedListedBySectionAndDeleted() = signedIn {
        compose.onNodeWithContentDescription("Add Alert").performClick()
        compose.field(0).performTextInput("ethusd")
        compose.field(2).performTextInput("3500")
        compose.click("OK")
        compose.show("ETHUSD")
        compose.show("ACTIVE")
        val id = runBlocking { alerts.restoreSession(); alerts.getAlerts().getOrThrow().single().id }
        StubServers.gateway().trigger(id)
        compose.onNodeWithContentDescription("Refresh").performClick()
        compose.show("TRIGGERED")
        compose.onNodeWithContentDescription("Delete ETHUSD").performClick()
        compose.show("No alerts set.")
    }

    @Test
    fun signOutAsksFirstThenShowsTheLogin() = signedIn {
        compose.onNodeWithContentDescription("Logout").performClick()
        compose.show("Sign out?")
        compose.click("SIGN OUT")
        compose.show("SIGN IN")
        assertNull(runBlocking { alerts.jwtToken.first() })
    }

    @Test
    fun expiredSessionReturnsToTheLogin() = signedIn {
        StubServers.expireToken(runBlocking { alerts.jwtToken.first() })
        compose.onNodeWithContentDescription("Refresh").performClick()
        compose.show("SIGN IN")
    }

    @Test
    fun deviceIsRegisteredForPushAfterSignIn() = signedIn {
        val deviceId = runBlocking { alerts.getOrCreateDeviceId() }
        compose.await { StubServers.gateway().fcmToken(email, deviceId) != null }
    }

    @Test
    fun storedGatewayUrlIsWhereSignInGoes() {
        runBlocking { alerts.setGatewayUrl("https://127.0.0.1:1") }
        app {
            signIn()
            compose.show("Cannot reach server")
        }
    }

    @Test
    fun settingsShowTheUserAndVersionAndSignOut() = signedIn {
        compose.click("SETTINGS")
        compose.show("BENUTZER")
        compose.show("Trader")
        compose.show("1.4.0")
        compose.click("ABMELDEN")
        compose.show("Wirklich abmelden?")
        compose.onAllNodes(hasText("ABMELDEN") and hasClickAction())[1].performClick()
        compose.show("SIGN IN")
    }
}
