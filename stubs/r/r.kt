// Obfuscated Compose lazy-list names: LazyListScope (h_2, around the real scope; a is item(content), b is
// items(count, key, contentType, itemContent)) and LazyItemScope (c_2).
package r

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import material.cast

open class h_2(@JvmField val scope: LazyListScope) {
    fun b(count: Int, key: Any?, contentType: Any?, itemContent: Any?) =
        scope.items(count, cast<((Int) -> Any)?>(key), cast<(Int) -> Any?>(contentType), cast<@Composable LazyItemScope.(Int) -> Unit>(itemContent))
    companion object {
        @JvmStatic fun a(scope: h_2, content: Any?) = scope.scope.item(content = cast<@Composable LazyItemScope.() -> Unit>(content))
    }
}
/** LazyItemScope. */
typealias c_2 = LazyItemScope
