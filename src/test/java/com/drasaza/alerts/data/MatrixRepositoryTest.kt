/*
 * Exercises MatrixRepository against the stub homeserver. setUp signs a fresh user in to the
 * gateway, clears any stored messenger session and provisions a new one with the gateway JWT,
 * keeping its access token for direct doSync calls. A second account, other, exists only on the
 * homeserver so rooms can invite it. Tests either call doSync by hand, passing one call's return
 * value back as the next since position, or run syncLoop in a coroutine and watch its syncing flag
 * and the datastore.
 */
package com.drasaza.alerts.data

import androidx.test.core.app.ApplicationProvider
import app.alerts.peerRoom
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServers

@RunWith(RobolectricTestRunner::class)
class MatrixRepositoryTest {
    private lateinit var repo: MatrixRepository
    private lateinit var token: String
    private lateinit var other: String
    private val context: android.content.Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() = runBlocking {
        StubServers.start()
        val alerts = AlertsRepository(ApplicationProvider.getApplicationContext())
        alerts.setGatewayUrl(AlertsRepository.DEFAULT_GATEWAY_URL)
        val email = "m${System.nanoTime()}@example.com"
        StubServers.addUser(email, "secret", "Me", false, false)
        alerts.login(email, "secret").getOrThrow()
        repo = MatrixRepository(context)
        repo.clearSession()
        repo.provisionMatrix(alerts.jwt!!).getOrThrow()
        token = repo.getStoredToken()!!
        val localpart = "peer${System.nanoTime()}"
        StubServers.homeserver().provision(localpart, "Peer")
        other = "@$localpart:chathost.example"
    }

    @Test
    fun channelMessagesAndMembersComeThroughSync() = runBlocking {
        val room = repo.createGroupChannel("Traders", listOf(other)).getOrThrow()
        repo.sendMessage(room, "hello").getOrThrow()
        // Before any sync, the sent message exists only as a local echo.
        assertTrue(repo.messages.value[room]!!.single().isLocal)
        // The returned position lets the next call fetch only what came after it.
        val since = repo.doSync(token, 0, null, null)
        repo.sendMessage(room, "again").getOrThrow()
        repo.doSync(token, 0, since, null)
        val channel = repo.rooms.value.single { it.id == room }
        assertFalse(channel.isDM)
        assertEquals("Traders", channel.name)
        assertEquals("again", channel.lastMessage)
        val messages = repo.messages.value[room]!!
        // After the syncs the echo is replaced rather than duplicated: two bodies, in the order
        // they were sent.
        assertEquals(listOf("hello", "again"), messages.map { it.body })
        assertTrue(messages.all { it.isOwn && !it.isLocal })
        // The joined members are the creator and the invited account.
        assertEquals(setOf(repo.getMyUserId(), other), repo.getJoinedMembers(room).toSet())
    }

    @Test
    fun failedSendAndFailedSyncLeaveStateAlone() = runBlocking {
        // A send to a room that does not exist fails with the server's status in its message.
        assertEquals("Send failed (403)", repo.sendMessage("!missing:chathost.example", "x").exceptionOrNull()?.message)
        repo.createGroupChannel("Desk", emptyList()).getOrThrow()
        repo.doSync(token, 0, null, null)
        val rooms = repo.rooms.value
        // A rejected position or token makes doSync return null and leaves the room list as the
        // last good sync set it.
        assertNull(repo.doSync(token, 0, "bogus", null))
        assertNull(repo.doSync("bad-token", 0, null, null))
        assertEquals(rooms, repo.rooms.value)
    }

    @Test
    fun runningSyncLoopSavesItsPositionAndStopsWhenTheSessionIsCleared() = runBlocking {
        val me = repo.getMyUserId()!!
        val loop = launch { repo.syncLoop() }
        // Polls the datastore until the loop's first pass has saved its position.
        withTimeout(10_000) { while (context.dataStore.data.first()[KEY_MATRIX_SINCE] == null) delay(50) }
        // The next pass's long-poll is under way when the session is cleared; a room it then
        // brings belongs to no session.
        withTimeout(10_000) { while (repo.syncing.value) delay(20) }
        // Waiting for syncing to drop and then rise again places the clear inside a fresh pass,
        // not the one that saved the position.
        withTimeout(10_000) { while (!repo.syncing.value) delay(20) }
        assertTrue(loop.isActive)
        repo.clearSession()
        // A room invited after the clear gives the pending long-poll something to bring back.
        peerRoom(StubServers.homeserver().provision("late${System.nanoTime()}", "Late"), me, "Late", "after")
        // Clearing the session ends the loop on its own; the timeout only guards against a hang.
        withTimeout(10_000) { loop.join() }
        assertFalse(repo.isProvisioned.first())
        assertNull(context.dataStore.data.first()[KEY_MATRIX_SINCE])
        // The late room was dropped, so no rooms remain along with no session and no saved
        // position.
        assertEquals(emptyList<MxRoom>(), repo.rooms.value)
    }
}
