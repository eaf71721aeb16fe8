package app.alerts

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.drasaza.alerts.data.AlertsRepository
import com.drasaza.alerts.data.KEY_MATRIX_SINCE
import com.drasaza.alerts.data.MatrixRepository
import com.drasaza.alerts.data.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import stubserver.StubServers
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * Waits until [done] holds. Robolectric's main looper runs delayed work (the sync loop's pauses)
 * only as its clock moves, so each check moves it on a little.
 */
fun ComposeTestRule.await(done: () -> Boolean) = try {
    waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }
} catch (e: ComposeTimeoutException) {
    throw AssertionError(onAllNodes(isRoot()).onFirst().printToString(), e)
}

fun ComposeTestRule.show(text: String) = await { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

/** Clicks the first node showing [text] once there is one. */
fun ComposeTestRule.click(text: String) {
    show(text)
    onAllNodesWithText(text, substring = true).onFirst().performClick()
}

fun ComposeTestRule.field(index: Int) = onAllNodes(hasSetTextAction())[index]

/** The messenger's user id, once provisioning has stored it. */
fun ComposeTestRule.messengerUser(matrix: MatrixRepository): String {
    await { runBlocking { matrix.getMyUserId() } != null }
    return runBlocking { matrix.getMyUserId() }!!
}

/** The position the messenger's sync loop has saved, or null before its first sync. */
fun savedSince(context: Context): String? = runBlocking { context.dataStore.data.first()[KEY_MATRIX_SINCE] }

/** A second Matrix client: creates a room that invites [me] and posts [text] into it. */
fun peerRoom(peerToken: String, me: String, name: String, text: String) {
    fun call(method: String, path: String, body: String): String {
        val conn = URL("https://msg.chathost.example/_matrix/client/v3/$path").openConnection() as HttpURLConnection
        conn.requestMethod = method
        conn.setRequestProperty("Authorization", "Bearer $peerToken")
        conn.doOutput = true
        conn.outputStream.write(body.toByteArray())
        return conn.inputStream.bufferedReader().readText()
    }
    val room = call("POST", "createRoom", """{"name":"$name","invite":["$me"]}""").substringAfter("\"room_id\":\"").substringBefore("\"")
    call("PUT", "rooms/${URLEncoder.encode(room, "UTF-8")}/send/m.room.message/t${System.nanoTime()}", """{"msgtype":"m.text","body":"$text"}""")
}

/** Starts the stand-ins and leaves the app signed out, the messenger session cleared. */
fun signedOut(alerts: AlertsRepository, matrix: MatrixRepository) = runBlocking {
    StubServers.start()
    alerts.setGatewayUrl(AlertsRepository.DEFAULT_GATEWAY_URL)
    alerts.logout()
    matrix.clearSession()
}

/** A new gateway user named [name] with the password "secret"; returns its email. */
fun newUser(name: String, mfa: Boolean = false): String {
    val address = "s${System.nanoTime()}@example.com"
    StubServers.addUser(address, "secret", name, mfa, false)
    return address
}

/** Adds an alert through the add-alert form and waits for it in the list. */
fun ComposeTestRule.addAlert(symbol: String, price: String) {
    onNodeWithContentDescription("Add Alert").performClick()
    field(0).performTextInput(symbol)
    field(2).performTextInput(price)
    click("OK")
    show(symbol.uppercase())
}

/** Fills in the login form and submits it. */
fun ComposeTestRule.signIn(email: String, password: String = "secret") {
    show("SIGN IN")
    field(0).performTextReplacement(email)
    field(1).performTextReplacement(password)
    click("SIGN IN")
}
