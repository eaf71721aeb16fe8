/*
 * Returns a key for a list item, picked by caseIndex. Indexes 0 and 1 give the Alert id, 2 the
 * MxMessage id, 3 the MxRoom id, and 4 or any other index the MxUser userId. Index 5 instead
 * returns A.m_2.u called with "search_" and the userId. Each branch casts its argument, so an item
 * of another type throws ClassCastException.
 */
package alerts.ui

import com.drasaza.alerts.data.Alert
import com.drasaza.alerts.data.MatrixRepository
import com.drasaza.alerts.data.MxMessage
import com.drasaza.alerts.data.MxRoom

class AlertKeyFunction(
    val caseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val alert = o as Alert
                return alert.id
            }
            1 -> {
                val alert = o as Alert
                return alert.id
            }
            2 -> {
                val message = o as MxMessage
                return message.id
            }
            3 -> {
                val room = o as MxRoom
                return room.id
            }
            4 -> {
                val user = o as MatrixRepository.MxUser
                return user.userId
            }
            5 -> {
                val user = o as MatrixRepository.MxUser
                return A.m_2.u("search_", user.userId)
            }
            else -> {
                val user = o as MatrixRepository.MxUser
                return user.userId
            }
        }
    }
}
