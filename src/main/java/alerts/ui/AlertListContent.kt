/*
 * Fills a list scope with the alerts screen. It adds a notice item while the ui state carries an
 * error, then a slot and keyed items for each non-empty list, then an empty-state slot when the ui
 * state holds no alerts. The two lists are fixed at construction, while the error and alerts
 * checks read stateHolder on each call, so the two sources can disagree.
 */
package alerts.ui

import H.Z0_2
import app.alerts.ui.AlertsUiState
import viewmodel.AlertsViewModel

class AlertListContent(
    stateHolder: H.e0_2,
    firstItems: ArrayList<*>,
    secondItems: ArrayList<*>,
    val viewModel: AlertsViewModel,
) : (Any?) -> Any? {
    val firstItems: List<*> = firstItems
    val secondItems: List<*> = secondItems
    val stateHolder: Z0_2 = stateHolder

    override fun invoke(
        p1: Any?
    ): Any? {
        // p1 must be an r.h_2 scope, and every entry below is registered on it in the order
        // written, so a notice comes before both sections.
        val scope = p1 as r.h_2
        // The notice is emitted only while AlertsUiState.error is non-null.
        if ((stateHolder.getValue() as AlertsUiState).error != null) {
            val noticeItem = MainScreenLambda(stateHolder as H.e0_2, 0)
            r.h_2.a(scope, P.a_2(-438338421, noticeItem, true))
        }
        if (!firstItems.isEmpty()) {
            r.h_2.a(scope, ComposableSlots.STATUS_ACTIVE)
            // Case 0 of AlertKeyFunction keys items by Alert id, and the second section uses case
            // 1, which yields the same id.
            val keyFunction = AlertKeyFunction(0)
            val size = firstItems.size
            val list = firstItems as ArrayList<*>
            val keys = IndexedItemLambda(0, keyFunction, list)
            val contentType = A.Q_2(5, list)
            val itemContent = AlertListLambda(list, viewModel, 0)
            scope.b(size, keys, contentType, P.a_2(-632812321, itemContent, true))
        }
        if (!secondItems.isEmpty()) {
            r.h_2.a(scope, ComposableSlots.STATUS_TRIGGERED)
            val keyFunction = AlertKeyFunction(1)
            val size = secondItems.size
            val list = secondItems as ArrayList<*>
            val keys = IndexedItemLambda(1, keyFunction, list)
            val contentType = A.Q_2(6, list)
            val itemContent = AlertListLambda(list, viewModel, 1)
            scope.b(size, keys, contentType, P.a_2(-632812321, itemContent, true))
        }
        // This checks the alerts held in the ui state, not firstItems or secondItems, so the empty
        // slot can appear even when either list is non-empty.
        if ((stateHolder.getValue() as AlertsUiState).alerts.isEmpty()) {
            r.h_2.a(scope, ComposableSlots.EMPTY_ALERTS)
        }
        return Unit
    }
}
