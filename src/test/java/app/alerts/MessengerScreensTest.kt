/*
 * Drives the messenger tab of MainActivity through Compose UI tests under Robolectric, with
 * StubServers answering for both the gateway and a Matrix homeserver. Each test starts from a
 * signed-out app with a fresh gateway user and a second homeserver account, the peer, whose token
 * lets the test create rooms that invite the app's messenger user. The signedIn and messenger
 * helpers nest: each launches the activity, signs in and waits for the empty alert list, and
 * messenger then opens the tab before running the test body. offline stops the servers for one
 * block and starts them again even if the block throws.
 */
package app.alerts

import android.content.Context
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.drasaza.alerts.data.AlertsRepository
import com.drasaza.alerts.data.MatrixRepository
import com.drasaza.alerts.data.doSync
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServers

/** The messenger's jobs through the launcher activity against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MessengerScreensTest {
    /**
     * The rule starts no activity, so each test launches MainActivity itself through
     * ActivityScenario.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Both repositories use the app's Context and so read the same stored data as the activity;
     * the tests use them to reset sessions and to read back what the UI stored.
     */
    private val alerts = AlertsRepository(context)
    private val matrix = MatrixRepository(context)
    private lateinit var email: String
    private lateinit var peer: String
    private lateinit var peerToken: String

    @Before
    fun setUp() {
        // Clears the gateway login and the stored messenger session before any screen opens, so
        // every test begins at the sign-in form.
        signedOut(alerts, matrix)
        email = newUser("Me")
        // The nanoTime suffix keeps localparts unique across tests sharing one homeserver.
        val localpart = "peer${System.nanoTime()}"
        // provision returns the peer's access token, which peerRoomWithMe uses to act as a second
        // client.
        peerToken = StubServers.homeserver().provision(localpart, "Peer")
        peer = localpart
    }

    /**
     * use closes the scenario after the block, even when an assertion fails; a new user has no
     * alerts, so "No alerts set." confirms that sign-in finished.
     */
    private fun signedIn(block: () -> Unit) = ActivityScenario.launch(MainActivity::class.java).use {
        compose.signIn(email)
        compose.show("No alerts set.")
        block()
    }

    private fun messenger(block: () -> Unit) = signedIn { compose.click("MESSENGER"); block() }

    /**
     * messengerUser first waits until provisioning has stored the app's Matrix id, so the room is
     * created only once there is a user to invite.
     */
    private fun peerRoomWithMe(name: String, text: String) = peerRoom(peerToken, compose.messengerUser(matrix), name, text)

    /** Runs [block] while the stand-in servers are down. */
    private fun offline(block: () -> Unit) {
        StubServers.stop()
        try { block() } finally { StubServers.start() }
    }

    @Test
    fun connectsSyncsAndSendsInARoom() = messenger {
        compose.show("NO CHANNELS")
        peerRoomWithMe("Desk", "morning")
        compose.show("Desk")
        compose.show("morning")
        // A saved sync position shows that at least one sync pass completed and was persisted.
        compose.await { savedSince(context) != null }
        compose.click("Desk")
        compose.show(peer)
        compose.field(0).performTextInput("hello peer")
        compose.onNodeWithContentDescription("Send").performClick()
        compose.show("hello peer")
        offline {
            compose.field(0).performTextInput("are you there")
            compose.onNodeWithContentDescription("Send").performClick()
            // With the servers down the send fails, and the test waits until the screen offers a
            // Dismiss control for that failure.
            compose.await { compose.onAllNodes(hasContentDescription("Dismiss")).fetchSemanticsNodes().isNotEmpty() }
        }
        compose.onNodeWithContentDescription("Dismiss").performClick()
        compose.onNodeWithContentDescription("Dismiss").assertDoesNotExist()
    }

    @Test
    fun unavailableMessengerOffersRetry() = signedIn {
        offline {
            compose.click("MESSENGER")
            compose.show("NEXMSG UNAVAILABLE")
        }
        // The servers are running again here, so RETRY reaches the empty channel list, and
        // messengerUser confirms that provisioning completed.
        compose.click("RETRY")
        compose.show("NO CHANNELS")
        compose.messengerUser(matrix)
    }

    @Test
    fun storedMessengerSessionIsResumedWithoutProvisioningAgain() {
        messenger { compose.messengerUser(matrix) }
        // The first launch provisioned and stored a session, and its token is kept for comparison.
        val token = runBlocking { matrix.getStoredToken() }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.click("MESSENGER")
            peerRoomWithMe("Resumed", "still here")
            compose.show("still here")
            // The second launch opens the messenger without signing in again; an unchanged token
            // shows the stored session was resumed rather than provisioned anew.
            assertEquals(token, runBlocking { matrix.getStoredToken() })
        }
    }

    @Test
    fun directMessageIsFoundByNameAndReused() = messenger {
        compose.show("NO CHANNELS")
        // The second pass must find the existing DM; the count at the end allows only one.
        repeat(2) {
            compose.onNodeWithContentDescription("New").performClick()
            compose.click("New DM")
            // Only the first eight characters of the localpart are typed, so the peer is found by
            // a partial name.
            compose.field(0).performTextInput(peer.take(8))
            compose.click("@$peer:chathost.example")
            compose.show("Message...")
            compose.onNodeWithContentDescription("Back").performClick()
        }
        compose.click("DMs")
        compose.show(peer)
        assertEquals(1, compose.onAllNodesWithText(peer, substring = true).fetchSemanticsNodes().size)
    }

    @Test
    fun channelNeedsANameAndOpensWithItsInvitees() = messenger {
        compose.show("NO CHANNELS")
        compose.onNodeWithContentDescription("New").performClick()
        compose.click("New Channel")
        compose.show("NEW CHANNEL")
        // With no name entered, the create button stays disabled.
        compose.onNodeWithText("CREATE CHANNEL").assertIsNotEnabled()
        // field(0) is the channel name, so the invitee search is field(1).
        compose.field(1).performTextInput(peer.take(8))
        compose.click("@$peer:chathost.example")
        compose.show("MEMBERS")
        compose.field(1).performTextInput(peer.take(8))
        // Once the peer is a member, searching again shows its id both in MEMBERS and in the
        // results, giving two nodes.
        compose.await { compose.onAllNodesWithText("@$peer:chathost.example").fetchSemanticsNodes().size == 2 }
        // Remove drops the member, leaving the search result as the only match, and the click adds
        // the peer back.
        compose.onNodeWithContentDescription("Remove").performClick()
        compose.click("@$peer:chathost.example")
        compose.field(0).performTextInput("Floor")
        compose.click("CREATE CHANNEL")
        compose.show("Message...")
        compose.show("Floor")
        // A sync from no saved position fills matrix.rooms, so the new channel's id can be found
        // by its name.
        runBlocking { matrix.doSync(matrix.getStoredToken()!!, 0, null, null) }
        val room = matrix.rooms.value.single { it.name == "Floor" }.id
        assertTrue("@$peer:chathost.example" in runBlocking { matrix.getJoinedMembers(room) })
    }
}
