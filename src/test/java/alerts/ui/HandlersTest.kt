package alerts.ui

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.alerts.ui.ConversationState
import com.drasaza.alerts.data.MatrixRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of the handlers that the screens' tests do not meet. */
@RunWith(RobolectricTestRunner::class)
class HandlersTest {
    /** The room input's send: trimmed text, then a cleared field; blank text is not sent. */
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

    /** The channel form's create: a name of only spaces is no name (the screen disables create for it). */
    @Test
    fun channelFormNeedsAName() {
        val chat = ConversationState(MatrixRepository(ApplicationProvider.getApplicationContext()))
        chat.second()
        chat.first("   ")
        ChannelFormAction(chat, 6).invoke()
        assertEquals("Channel name is required", chat.uiState.value.channelError)
        assertEquals(null, chat.uiState.value.activeRoomId)
    }
}
