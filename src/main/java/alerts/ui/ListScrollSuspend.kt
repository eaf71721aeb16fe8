package alerts.ui

import androidx.compose.foundation.lazy.LazyListState

/**
 * Scrolls [listState] to the last item of [chatKeys], if there is any.
 */
suspend fun ListScrollSuspend(chatKeys: List<Any?>, listState: LazyListState) {
    // With no items, last would be -1, which is no valid index.
    if (chatKeys.isNotEmpty()) {
        val last = chatKeys.size - 1
        listState.animateScrollToItem(last, scrollOffset = 0)
    }
}
