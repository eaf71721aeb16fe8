/*
 * Walks one user with a second factor through every screen of the app under Robolectric with
 * native graphics, and saves a PNG of each reached state in target/screens. The sign-in error,
 * verification, alerts, messenger, new-chat and settings screens are all reached in one run. The
 * save helper waits for Compose to go idle, then draws every window into one bitmap, so dialogs
 * appear over the activity.
 */
package app.alerts

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.drasaza.alerts.data.AlertsRepository
import com.drasaza.alerts.data.MatrixRepository
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import stubserver.StubServers
import java.io.File

/**
 * The README's start command: the launcher activity in Robolectric against the stand-in servers,
 * walked through its screens; each screen it reaches is saved as a PNG in target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppTour {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun tour() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val alerts = AlertsRepository(context)
        val matrix = MatrixRepository(context)
        // Starts signed out, so the first screen is the login form.
        signedOut(alerts, matrix)
        val email = newUser("Tour Guide", mfa = true)
        // The nanosecond clock keeps the peer's name unique across runs.
        val peer = "peer${System.nanoTime()}"
        // The returned token lets the tour act as the peer later, when it creates the room.
        val peerToken = StubServers.homeserver().provision(peer, "Peer")
        val out = File("target/screens").apply { mkdirs() }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            fun save(name: String) {
                // Pending recompositions and effects finish first, so the image shows the state
                // just asserted.
                compose.waitForIdle()
                scenario.onActivity { activity ->
                    val screen = activity.window.decorView
                    // The bitmap is sized to the activity's window, and other windows are drawn
                    // into this same area.
                    val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    // Every window: the activity's, then a dialog's centred over it (as its window gravity puts it).
                    for (view in ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")) {
                        canvas.save()
                        // Only windows other than the activity's are shifted, by half the size
                        // difference: a 300 by 200 dialog over an 822 by 1782 view lands at 261,
                        // 791.
                        if (view !== screen) canvas.translate((screen.width - view.width) / 2f, (screen.height - view.height) / 2f)
                        view.draw(canvas)
                        canvas.restore()
                    }
                    File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
                println("saved ${File(out, "$name.png")}")
            }
            compose.show("SIGN IN")
            save("01-login")
            compose.signIn(email, "wrong")
            compose.show("Invalid email or password")
            save("02-login-error")
            compose.signIn(email)
            compose.show("VERIFY")
            save("03-verify")
            compose.field(0).performTextInput(StubServers.mfaCode(email))
            compose.click("VERIFY")
            compose.show("No alerts set.")
            save("04-alerts-empty")
            // The add form's first and third fields get the symbol and the price.
            compose.onNodeWithContentDescription("Add Alert").performClick()
            compose.field(0).performTextInput("btcusd")
            compose.field(2).performTextInput("70000")
            save("05-add-alert")
            compose.click("OK")
            compose.show("BTCUSD")
            compose.addAlert("ethusd", "3500")
            // The test's own repository loads the stored session and finds the ETHUSD alert, and
            // the gateway then triggers it, so the refresh shows a triggered row.
            runBlocking { alerts.restoreSession(); alerts.getAlerts().getOrThrow() }.first { it.symbol == "ETHUSD" }.let { StubServers.gateway().trigger(it.id) }
            compose.onNodeWithContentDescription("Refresh").performClick()
            compose.show("TRIGGERED")
            save("06-alerts")
            // An unreachable URL makes the refresh fail for the error screenshot; the next step
            // puts the default back so later calls work.
            runBlocking { alerts.setGatewayUrl("https://127.0.0.1:1") }
            compose.onNodeWithContentDescription("Refresh").performClick()
            compose.show("\u26a0 Failed to connect")
            save("07-alerts-error")
            runBlocking { alerts.setGatewayUrl(AlertsRepository.DEFAULT_GATEWAY_URL) }
            compose.onNodeWithContentDescription("Logout").performClick()
            compose.show("Sign out?")
            save("08-sign-out")
            compose.click("CANCEL")
            compose.click("MESSENGER")
            compose.show("NO CHANNELS")
            // The room needs the user's messenger id, which is known only after the messenger has
            // stored it.
            compose.await { runBlocking { matrix.getMyUserId() } != null }
            peerRoom(peerToken, runBlocking { matrix.getMyUserId() }!!, "Trading Desk", "Morning, all")
            compose.show("Trading Desk")
            save("09-messenger")
            compose.click("Trading Desk")
            compose.show("Morning, all")
            compose.field(0).performTextInput("Hi Peer")
            compose.onNodeWithContentDescription("Send").performClick()
            compose.show("Hi Peer")
            save("10-room")
            compose.onNodeWithContentDescription("Back").performClick()
            compose.onNodeWithContentDescription("New").performClick()
            compose.show("New DM")
            save("11-new-chat")
            compose.click("New DM")
            // The first eight characters of the peer's name are enough to list the peer as a
            // match.
            compose.field(0).performTextInput(peer.take(8))
            compose.show("@$peer:chathost.example")
            save("12-new-dm")
            compose.onNodeWithContentDescription("Close").performClick()
            compose.onNodeWithContentDescription("New").performClick()
            compose.click("New Channel")
            // In the channel form, field 1 searches for members and field 0 holds the channel
            // name.
            compose.field(1).performTextInput(peer.take(8))
            compose.click("@$peer:chathost.example")
            compose.field(0).performTextInput("alerts-room")
            save("13-new-channel")
            compose.onNodeWithContentDescription("Close").performClick()
            // Settings comes last, with its sign-out dialog left open for the final screenshot.
            compose.click("SETTINGS")
            compose.show("BENUTZER")
            save("14-settings")
            compose.click("ABMELDEN")
            compose.show("Wirklich abmelden?")
            save("15-settings-sign-out")
        }
    }
}
