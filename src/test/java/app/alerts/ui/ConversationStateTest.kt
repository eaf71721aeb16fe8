package app.alerts.ui

import alerts.ui.ChannelFormAction
import alerts.ui.ErrorCallback
import androidx.test.core.app.ApplicationProvider
import com.drasaza.alerts.data.AlertsRepository
import com.drasaza.alerts.data.MatrixRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServers

@RunWith(RobolectricTestRunner::class)
class ConversationStateTest {
    private lateinit var chat: ConversationState
    private lateinit var jwt: String
    private val state get() = chat.uiState.value

    private val viewModels = ViewModels()

    @After
    fun clearViewModels() = viewModels.clear()

    @Before
    fun setUp() = runBlocking {
        StubServers.start()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val alerts = AlertsRepository(context)
        alerts.setGatewayUrl(AlertsRepository.DEFAULT_GATEWAY_URL)
        val email = "c${System.nanoTime()}@example.com"
        StubServers.addUser(email, "secret", "Chatter", false, false)
        alerts.login(email, "secret").getOrThrow()
        jwt = alerts.jwt!!
        val matrix = MatrixRepository(context)
        matrix.clearSession()
        chat = viewModels.keep(ConversationState(matrix))
    }

    private fun connected() {
        chat.connect(jwt)
        awaitUntil("provisioning") { runBlocking { chat.matrixRepository.getStoredToken() } != null }
    }

    @Test
    fun failedProvisioningShowsTheErrorUntilRetry() {
        chat.connect("not-a-token")
        awaitUntil("provisioning error") { state.error != null }
        assertEquals("Matrix provision failed (401)", state.error)
        assertFalse(chat.provisioned)
        chat.connect(jwt)
        awaitUntil("nothing more") { true }
        assertEquals("Matrix provision failed (401)", state.error)
        ErrorCallback(chat)(jwt)
        awaitUntil("provisioned") { runBlocking { chat.matrixRepository.getStoredToken() } != null && !state.provisioning }
        assertNull(state.error)
    }

    @Test
    fun channelFormNeedsANameThenOpensTheNewRoom() {
        connected()
        chat.second()
        assertEquals(ChatMode.CHANNEL, state.newChatMode)
        chat.first("   ")
        ChannelFormAction(chat, 6).invoke()
        assertEquals("Channel name is required", state.channelError)
        chat.first(" Desk ")
        assertNull(state.channelError)
        ChannelFormAction(chat, 6).invoke()
        awaitUntil("new room") { state.activeRoomId != null }
        assertEquals(ChatMode.NONE, state.newChatMode)
        assertEquals("", state.channelName)
        awaitUntil("room in sync") { chat.rooms.value.any { it.id == state.activeRoomId && it.name == "Desk" } }
    }

    @Test
    fun directMessageOpensItsRoomAndIsReused() {
        connected()
        val localpart = "dm${System.nanoTime()}"
        StubServers.homeserver().provision(localpart, "Dee")
        val other = "@$localpart:chathost.example"
        chat.first()
        assertEquals(ChatMode.DM, state.newChatMode)
        chat.startDm(other)
        awaitUntil("dm room") { state.activeRoomId != null }
        val room = state.activeRoomId
        assertEquals(ChatMode.NONE, state.newChatMode)
        chat.back()
        assertNull(state.activeRoomId)
        chat.startDm(other)
        awaitUntil("dm room again") { state.activeRoomId != null }
        assertEquals(room, state.activeRoomId)
    }
}
