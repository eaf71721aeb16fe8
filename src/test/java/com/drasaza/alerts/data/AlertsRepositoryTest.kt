package com.drasaza.alerts.data

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
class AlertsRepositoryTest {
    private lateinit var repo: AlertsRepository

    @Before
    fun setUp() = runBlocking {
        StubServers.start()
        repo = AlertsRepository(ApplicationProvider.getApplicationContext())
        repo.setGatewayUrl(AlertsRepository.DEFAULT_GATEWAY_URL)
        repo.logout()
    }

    private fun newUser(mfa: Boolean = false, disabled: Boolean = false): String {
        val email = "u${System.nanoTime()}@example.com"
        StubServers.addUser(email, "secret", "Test User", mfa, disabled)
        return email
    }

    @Test
    fun loginFailuresGiveTheirMessages() = runBlocking {
        val email = newUser()
        assertEquals("Invalid email or password", repo.login(email, "wrong").exceptionOrNull()?.message)
        assertEquals("Access denied — contact your administrator",
            repo.login(newUser(disabled = true), "secret").exceptionOrNull()?.message)
        repeat(3) { repo.login(email, "wrong") }
        assertEquals("Account temporarily locked. Try again in 15 minutes.",
            repo.login(email, "wrong").exceptionOrNull()?.message)
        repo.setGatewayUrl("https://127.0.0.1:1")
        assertEquals("Cannot reach server", repo.login(email, "secret").exceptionOrNull()?.message)
        assertFalse(repo.isLoggedIn.first())
    }

    @Test
    fun secondFactorStoresTheSessionOnlyForTheRightCode() = runBlocking {
        val email = newUser(mfa = true)
        val first = repo.login(email, "secret").getOrThrow()
        assertTrue(first.requiresMfa)
        assertFalse(repo.isLoggedIn.first())
        val sessionId = first.sessionId!!
        val code = StubServers.mfaCode(email)
        val wrong = if (code == "000000") "111111" else "000000"
        assertEquals("Invalid verification code", repo.submitMfa(sessionId, email, wrong).exceptionOrNull()?.message)
        assertFalse(repo.isLoggedIn.first())
        repo.submitMfa(sessionId, email, code).getOrThrow()
        assertTrue(repo.isLoggedIn.first())
        assertEquals("Test User", repo.userName.first())
        assertEquals(repo.jwt, repo.jwtToken.first())
    }

    @Test
    fun unauthorizedCallClearsTheSessionAndReportsExpiry() = runBlocking {
        val email = newUser()
        repo.login(email, "secret").getOrThrow()
        var expired = false
        repo.onSessionExpired = { expired = true }
        StubServers.expireToken(repo.jwt)
        assertTrue(repo.getAlerts().isFailure)
        assertTrue(expired)
        assertNull(repo.jwt)
        assertFalse(repo.isLoggedIn.first())
        assertNull(repo.userName.first())
    }

    @Test
    fun deviceAndAlertsGoToTheStoredGateway() = runBlocking {
        val email = newUser()
        repo.login(email, "secret").getOrThrow()
        repo.registerDevice().getOrThrow()
        val deviceId = repo.getOrCreateDeviceId()
        assertTrue(StubServers.gateway().fcmToken(email, deviceId).startsWith("push-"))
        val alert = repo.createAlert("BTCUSD", "above", 70000.0).getOrThrow()
        assertEquals(listOf(alert), repo.getAlerts().getOrThrow())
        repo.deleteAlert(alert.id).getOrThrow()
        assertEquals(emptyList<Alert>(), repo.getAlerts().getOrThrow())
        assertEquals("Server 404", repo.deleteAlert(alert.id).exceptionOrNull()?.message)
    }
}
