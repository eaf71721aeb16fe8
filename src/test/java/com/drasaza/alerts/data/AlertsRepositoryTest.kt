/*
 * Checks the error messages that AlertsRepository.login returns from the stub gateway; setUp
 * resets the gateway URL to its default and logs out first. Users are added to the stub directly
 * with a fresh email, and the flags choose MFA or a disabled account.
 */
package com.drasaza.alerts.data

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /** The codes that the sign-in screen's test does not meet: 403, 429 and any other. */
    @Test
    fun loginFailuresGiveTheirMessages() = runBlocking {
        val email = newUser()
        assertEquals("Access denied — contact your administrator",
            repo.login(newUser(disabled = true), "secret").exceptionOrNull()?.message)
        // Four wrong passwords do not yet lock the account; the fifth call returns the lockout
        // message.
        repeat(4) { repo.login(email, "wrong") }
        assertEquals("Account temporarily locked. Try again in 15 minutes.",
            repo.login(email, "wrong").exceptionOrNull()?.message)
        // At this URL the stub answers with 404, which falls through to the generic message with
        // its status code.
        repo.setGatewayUrl("https://api.gateway.example/_matrix")
        assertEquals("Login failed (404)", repo.login(email, "secret").exceptionOrNull()?.message)
        // None of the failed logins leaves the repository logged in.
        assertFalse(repo.isLoggedIn.first())
    }
}
