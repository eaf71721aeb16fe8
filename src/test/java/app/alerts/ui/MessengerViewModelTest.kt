package app.alerts.ui

import androidx.test.core.app.ApplicationProvider
import com.drasaza.alerts.data.AlertsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServers

@RunWith(RobolectricTestRunner::class)
class MessengerViewModelTest {
    private lateinit var viewModel: MessengerViewModel
    private val state get() = viewModel.uiState.value

    private val viewModels = ViewModels()

    @After
    fun clearViewModels() = viewModels.clear()

    @Before
    fun setUp() {
        StubServers.start()
        val repo = AlertsRepository(ApplicationProvider.getApplicationContext())
        runBlocking { repo.setGatewayUrl(AlertsRepository.DEFAULT_GATEWAY_URL); repo.logout() }
        viewModel = viewModels.keep(MessengerViewModel(repo, NotificationService()))
        awaitUntil("session check") { state.authChecked }
    }

    private fun newUser(mfa: Boolean): String {
        val email = "v${System.nanoTime()}@example.com"
        StubServers.addUser(email, "secret", "Viewer", mfa, false)
        return email
    }

    @Test
    fun secondFactorStateAndItsFailure() {
        val email = newUser(mfa = true)
        viewModel.login(email, "secret")
        awaitUntil("mfa step") { state.requiresMfa }
        assertFalse(state.loggedIn)
        assertEquals(email, state.mfaEmail)
        viewModel.submitMfa("000000".takeIf { it != StubServers.mfaCode(email) } ?: "111111")
        awaitUntil("mfa error") { state.mfaError != null }
        assertEquals("Invalid verification code", state.mfaError)
        assertFalse(state.loading)
        assertFalse(state.loggedIn)
        viewModel.submitMfa(StubServers.mfaCode(email))
        awaitUntil("sign-in") { state.loggedIn && state.userName == "Viewer" }
        assertFalse(state.requiresMfa)
        assertTrue(state.jwt != null)
    }

    @Test
    fun expiredSessionResetsTheState() {
        viewModel.login(newUser(mfa = false), "secret")
        awaitUntil("sign-in") { state.loggedIn && state.jwt != null }
        StubServers.expireToken(state.jwt)
        viewModel.loadAlerts()
        awaitUntil("expiry") { !state.loggedIn }
        assertNull(state.jwt)
        assertNull(state.userName)
    }
}
