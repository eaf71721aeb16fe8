/*
 * Runs the app's main user journeys under Robolectric. Each test launches MainActivity through
 * ActivityScenario and drives it with Compose test actions, while the test's own AlertsRepository
 * and MatrixRepository on the same application context set up or check what the app stored. setUp
 * first signs both repositories out and creates a fresh user, so no test inherits a session. The
 * helpers nest: signedIn launches the app, signs in and waits for the empty alerts list before
 * running the test body.
 */
package app.alerts

import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServers

/** The alerts' jobs, one test each, through the launcher activity against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppScreensTest {
    /**
     * The rule is empty because ActivityScenario, not the rule, starts the activity; the rule only
     * finds and drives its nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val alerts = AlertsRepository(context)
    private val matrix = MatrixRepository(context)
    private lateinit var email: String

    @Before
    fun setUp() {
        signedOut(alerts, matrix)
        // A new account is made for each test, and its display name is what the settings test
        // looks for.
        email = newUser("Trader")
    }

    /**
     * use closes the scenario after the block, even when an assertion throws.
     */
    private fun app(block: () -> Unit) = ActivityScenario.launch(MainActivity::class.java).use { block() }

    private fun signIn(address: String = email, password: String = "secret") = compose.signIn(address, password)

    private fun signedIn(block: () -> Unit) = app { signIn(); compose.show("No alerts set."); block() }

    /** Asserts that SIGN IN started no request: a request shows the spinner at once, then an error. */
    private fun nothingSent() {
        compose.onNodeWithText("SIGN IN").assertExists()
        // Checks that no error marker, which the failed-request messages begin with, has appeared.
        compose.onNodeWithText("\u26a0", substring = true).assertDoesNotExist()
    }

    @Test
    fun signInIgnoresBlankFieldsAndReportsWrongPassword() = app {
        // Password alone first, then email alone after the password is cleared; neither press may
        // send.
        compose.field(1).performTextInput("secret")
        compose.click("SIGN IN")
        nothingSent()
        compose.field(1).performTextReplacement("")
        compose.field(0).performTextInput(email)
        compose.click("SIGN IN")
        nothingSent()
        signIn(password = "wrong")
        compose.show("\u26a0  Invalid email or password")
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
        // Picks a code that cannot match the real one: 111111 when the real code is 000000,
        // otherwise 000000.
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
        // Signing in on the test's repository before launch stores a session that the app then
        // finds at start.
        runBlocking { alerts.login(email, "secret").getOrThrow() }
        app { compose.show("No alerts set.") }
    }

    @Test
    fun alertsAreCreatedListedBySectionAndDeleted() = signedIn {
        compose.addAlert("ethusd", "3500")
        compose.show("ACTIVE")
        // This repository must load the stored session before its authenticated call, and single
        // fails unless exactly one alert exists.
        val id = runBlocking { alerts.restoreSession(); alerts.getAlerts().getOrThrow().single().id }
        StubServers.gateway().trigger(id)
        compose.onNodeWithContentDescription("Refresh").performClick()
        compose.show("TRIGGERED")
        // Deleting the alert outside the app makes the app's own delete fail with 404 until the
        // list is refreshed.
        runBlocking { alerts.deleteAlert(id).getOrThrow() }
        compose.onNodeWithContentDescription("Delete ETHUSD").performClick()
        compose.show("\u26a0 Server 404")
        compose.onNodeWithContentDescription("Refresh").performClick()
        compose.show("No alerts set.")
        compose.addAlert("btcusd", "70000")
        compose.onNodeWithContentDescription("Delete BTCUSD").performClick()
        compose.show("No alerts set.")
    }

    @Test
    fun signOutAsksFirstThenEndsBothSessions() = signedIn {
        compose.click("MESSENGER")
        // Visiting the messenger first gives sign out a messenger session to end as well.
        compose.messengerUser(matrix)
        compose.click("ALERTS")
        compose.onNodeWithContentDescription("Logout").performClick()
        compose.click("CANCEL")
        compose.show("No alerts set.")
        compose.onNodeWithContentDescription("Logout").performClick()
        compose.show("Sign out?")
        compose.click("SIGN OUT")
        compose.show("SIGN IN")
        assertNull(runBlocking { alerts.jwtToken.first() })
        // Polls, since the messenger token may be cleared after the screen has already changed.
        compose.await { runBlocking { matrix.getStoredToken() } == null }
    }

    @Test
    fun expiredSessionEndsBothSessionsAndTheNextUserGetsTheirOwn() = signedIn {
        compose.click("MESSENGER")
        compose.messengerUser(matrix)
        // After its first sync the messenger writes no more (a write would reload the alerts).
        compose.await { savedSince(context) != null }
        compose.click("ALERTS")
        // Expiring the current JWT makes the next refresh fail as an expired session, which must
        // return the app to sign-in.
        StubServers.expireToken(runBlocking { alerts.jwtToken.first() })
        compose.onNodeWithContentDescription("Refresh").performClick()
        compose.show("SIGN IN")
        compose.await { runBlocking { matrix.getStoredToken() } == null }
        val next = newUser("Next")
        signIn(next)
        compose.click("MESSENGER")
        // The new user's messenger id comes from the local part of their email, which shows the
        // old messenger session was not reused.
        assertEquals("@${next.substringBefore('@')}:chathost.example", compose.messengerUser(matrix))
    }

    @Test
    fun deviceIsRegisteredForPushAfterSignIn() = signedIn {
        val deviceId = runBlocking { alerts.getOrCreateDeviceId() }
        // The token may arrive after the alerts screen shows, so the test polls for it.
        compose.await { StubServers.gateway().fcmToken(email, deviceId) != null }
    }

    @Test
    fun storedGatewayUrlIsWhereEveryCallGoes() {
        // Nothing listens at this address, so the first sign-in cannot connect.
        runBlocking { alerts.setGatewayUrl("https://127.0.0.1:1") }
        app {
            signIn()
            compose.show("Cannot reach server")
            // Changing only the stored URL, with no restart, makes the next press succeed and the
            // next refresh fail.
            runBlocking { alerts.setGatewayUrl("https://api.backend.example") }
            compose.click("SIGN IN")
            compose.show("No alerts set.")
            runBlocking { alerts.setGatewayUrl("https://127.0.0.1:1") }
            compose.onNodeWithContentDescription("Refresh").performClick()
            compose.show("\u26a0 Failed to connect")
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
        // Two clickable nodes carry that text once the dialog is open, and index 1 is taken as the
        // dialog's confirm button.
        compose.onAllNodes(hasText("ABMELDEN") and hasClickAction())[1].performClick()
        compose.show("SIGN IN")
    }
}
