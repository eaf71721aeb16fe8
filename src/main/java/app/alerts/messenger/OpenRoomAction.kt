package app.alerts.messenger

import app.alerts.ui.MessengerViewModel
import com.drasaza.alerts.data.MxRoom

/**
 * The room rows' action of AlertListLambda's room variant. That variant hands it the alerts view model, which holds
 * no messenger rooms (they are ConversationState's), so there is no room to open through it: the messenger's room
 * list is RoomListContent, whose rows open rooms through ConversationState.selectRoom.
 */
class OpenRoomAction(val viewModel: MessengerViewModel, val room: MxRoom) : () -> Any? {
    override fun invoke(): Any? = Unit
}
