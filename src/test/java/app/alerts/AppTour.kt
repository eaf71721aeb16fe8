package app.alerts

import android.graphics.Bitmap
import android.graphics.Canvas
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
        signedOut(alerts, matrix)
        val email = newUser("Tour Guide")
        val peer = "peer${System.nanoTime()}"
        val peerToken = StubServers.homeserver().provision(peer, "Peer")
        val out = File("target/screens").apply { mkdirs() }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            fun save(name: String) {
                compose.waitForIdle()
                scenario.onActivity { activity ->
                    val view = activity.window.decorView
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(bitmap))
                    File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
                println("saved ${File(out, "$name.png")}")
            }
            compose.show("SIGN IN")
            save("01-login")
            compose.signIn(email)
            compose.show("No alerts set.")
            save("02-alerts-empty")
            compose.onNodeWithContentDescription("Add Alert").performClick()
            compose.field(0).performTextInput("btcusd")
            compose.field(2).performTextInput("70000")
            save("03-add-alert")
            compose.click("OK")
            compose.show("BTCUSD")
            compose.onNodeWithContentDescription("Add Alert").performClick()
            compose.field(0).performTextInput("ethusd")
            compose.field(2).performTextInput("3500")
            compose.click("OK")
            compose.show("ETHUSD")
            runBlocking { alerts.restoreSession(); alerts.getAlerts().getOrThrow() }.first { it.symbol == "ETHUSD" }.let { StubServers.gateway().trigger(it.id) }
            compose.onNodeWithContentDescription("Refresh").performClick()
            compose.show("TRIGGERED")
            save("04-alerts")
            compose.click("MESSENGER")
            compose.show("NO CHANNELS")
            peerRoom(peerToken, runBlocking { matrix.getMyUserId() }!!, "Trading Desk", "Morning, all")
            compose.show("Trading Desk")
            save("05-messenger")
            compose.click("Trading Desk")
            compose.show("Morning, all")
            compose.field(0).performTextInput("Hi Peer")
            compose.click(">")
            compose.show("Hi Peer")
            save("06-room")
            compose.click("<")
            compose.onNodeWithContentDescription("New").performClick()
            compose.show("New DM")
            save("07-new-chat")
            compose.click("New Channel")
            compose.field(1).performTextInput(peer.take(8))
            compose.click("@$peer:chathost.example")
            compose.field(0).performTextInput("alerts-room")
            save("08-new-channel")
            compose.onNodeWithContentDescription("Close").performClick()
            compose.click("SETTINGS")
            compose.show("BENUTZER")
            save("09-settings")
        }
    }
}
