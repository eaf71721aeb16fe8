// The obfuscated Compose runtime names that the compiled-form bodies call, handed on to the real runtime: the
// Composer q_2 (a runtime.Composer around the real one), invalidApplier and Updater.set.
package H

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

/** Composer: y skipping, N skipToGroupEnd, S startReplaceGroup, q end, I rememberedValue, b0 updateRememberedValue. */
open class q_2(composer: androidx.compose.runtime.Composer) : runtime.Composer(composer) {
    val O: Boolean get() = inserting
    val P_3: Int get() = compoundKeyHash
    val a: Any? get() = applier
    fun y(): Boolean = skipping()
    fun N() = skipToGroupEnd()
    fun S(key: Int) = composer.startReplaceGroup(key)
    fun q(node: Boolean) = end(node)
    fun I(): Any? = rememberedValue()
    fun b0(value: Any?) = composer.updateRememberedValue(value)
    fun g(value: Any?): Boolean = composer.changed(value)
    fun e(value: Int): Boolean = composer.changed(value)
    fun i(value: Any?): Boolean = composer.changedInstance(value)
    fun V() = startReusableNode()
    fun m(factory: Any?) = createNode(factory)
    fun e0() = useNode()
    fun n(): CompositionLocalMap = composer.currentCompositionLocalMap
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    fun l(key: Any?): Any? = composer.consume(key as CompositionLocal<Any?>)
}
/** invalidApplier and Updater.set. */
object d_2 {
    @JvmStatic fun G() = runtime.ComposerNodes.invalidApplier()
    @JvmStatic fun S(setter: Any?, composer: q_2, value: Any?) = runtime.ComposerNodes.applyUpdate(setter, composer, value)
}
