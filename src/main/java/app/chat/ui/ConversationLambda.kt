/*
 * Holds two declarations named ConversationLambda. One is a composable for the channel form's name
 * field, and the other is a three-argument function object that draws the room list's New button.
 */
package app.chat.ui

import alerts.ui.ChannelFormAction
import alerts.ui.ScreenTextLambda
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.alerts.ui.Body
import app.alerts.ui.ConversationState

/** The channel form's name: every edit goes to [onBack] with the whole text. */
@Composable
fun ConversationLambda(title: String, onBack: (String) -> Unit) {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Body(ScreenTextLambda.channelNameLabel)
        // The field shows only what the caller passes as title, so the caller must store the text
        // given to onBack and pass it back, or typing changes nothing.
        OutlinedTextField(
            value = title,
            onValueChange = onBack,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Body(ScreenTextLambda.channelNameId) },
            singleLine = true,
        )
    }
}

/** The room list's top-bar actions (kind 3): New opens the new-chat picker. [roomSuggestions] holds the rooms. */
class ConversationLambda(val viewModel: ConversationState, val kind: Int, val roomSuggestions: runtime.MutableStateHolder) :
    (Any?, Any?, Any?) -> Any? {
    /**
     * Each tap builds a fresh channel-form action of kind 8 and runs it, and the result is always
     * Unit.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as H.q_2).draw { IconButton(onClick = { ChannelFormAction(viewModel, 8).invoke() }) { Body(ScreenTextLambda.newButton) } }
        return Unit
    }
}
