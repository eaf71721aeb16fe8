// Stand-ins for obfuscated Compose lazy-list names (LazyListScope h_2, LazyItemScope c_2); only compiled, never run.
package r

/** LazyListScope: a is item(content), b is items(count, key, contentType, itemContent). */
open class h_2 {
    fun b(count: Int, key: Any?, contentType: Any?, itemContent: Any?) {}
    companion object { @JvmStatic fun a(scope: h_2, content: Any?) {} }
}
/** LazyItemScope. */
interface c_2
