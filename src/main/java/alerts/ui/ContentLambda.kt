/*
 * Dispatches one callback type by kind: 0 focuses a FocusRequester, 1 runs a stored no-argument
 * function, and any other kind adds one ListEntry per element of the stored list to the
 * LazyListScope passed as p1.
 */
package alerts.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.focus.FocusRequester
import app.alerts.ui.ListEntry

class ContentLambda(
    private val kind: Int,
    private val target: Any?
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 0 and 1 ignore p1.
            0 -> { (target as FocusRequester).requestFocus() }
            1 -> { (target as kotlin.jvm.functions.Function0<Unit>).invoke() }
            else -> {
                val list = target as List<Any?>
                (p1 as LazyListScope).items(list, key = ItemKeyLambda(2)) { item -> ListEntry(item) }
            }
        }
    }
}
