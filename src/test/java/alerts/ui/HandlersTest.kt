package alerts.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.test.core.app.ApplicationProvider
import app.alerts.ui.ConversationState
import app.alerts.ui.ViewModels
import app.alerts.ui.awaitUntil
import com.drasaza.alerts.data.MatrixRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The compiled-form handlers run on the real Kotlin, coroutine and Compose types. */
@RunWith(RobolectricTestRunner::class)
class HandlersTest {
    /** A Java SuspendLambda as the suspend block that launch takes. */
    @Suppress("UNCHECKED_CAST")
    private fun asBlock(block: Any) = block as suspend CoroutineScope.() -> Unit

    private val user = MatrixRepository.MxUser("@pat:chathost.example", "Pat")

    @Test
    fun textFieldActionSendsTrimmedTextThenClearsAndIgnoresBlank() {
        val sent = mutableListOf<Any?>()
        val field = mutableStateOf("  buy now  ")
        TextFieldAction(1, { text: Any? -> sent.add(text) }, field).invoke()
        assertEquals(listOf<Any?>("buy now"), sent)
        assertEquals("", field.value)
        field.value = "   "
        TextFieldAction(1, { text: Any? -> sent.add(text) }, field).invoke()
        assertEquals(1, sent.size)
        assertEquals("   ", field.value)
    }

    @Test
    fun clickHandlersPassTheUserOrItsId() {
        val got = mutableListOf<Any?>()
        UserDispatch({ v: Any? -> got.add(v) }, user).invoke()
        UserIdCallback({ v: Any? -> got.add(v) }, user).invoke()
        UserIdDispatch({ v: Any? -> got.add(v) }, user).invoke()
        RunThenUnit({ got.add("ran") }, 7).invoke()
        ContentLambda(1, { got.add("content") }).invoke(null)
        assertEquals(listOf<Any?>(user, user.userId, user.userId, "ran", "content"), got)
    }

    @Test
    fun listLambdasMapAndKeyItems() {
        val users = listOf(user, MatrixRepository.MxUser("@lee:chathost.example", "Lee"))
        assertEquals("@lee:chathost.example", IndexedItemLambda(3, AlertKeyFunction(4), users).invoke(1))
        assertEquals("search_@pat:chathost.example", AlertKeyFunction(5).invoke(user))
    }

    @Test
    fun suspendBlocksRunInACoroutine() {
        val viewModels = ViewModels()
        val chat = viewModels.keep(ConversationState(MatrixRepository(ApplicationProvider.getApplicationContext())))
        runBlocking { chat.matrixRepository.clearSession() }
        chat.uiState.value = chat.uiState.value.copy(activeRoomId = "!desk:chathost.example")
        runBlocking { launch(block = asBlock(SubmitRoomSuspend("hello", chat, null))) }
        awaitUntil("send result") { chat.uiState.value.sendError != null }
        assertEquals("Not provisioned", chat.uiState.value.sendError)
        var failure: Throwable? = null
        runBlocking {
            GlobalScope.launch(CoroutineExceptionHandler { _, e -> failure = e }, block = asBlock(RefreshSuspend(FocusRequester(), null))).join()
        }
        assertTrue(failure is IllegalStateException)
        viewModels.clear()
    }
}
