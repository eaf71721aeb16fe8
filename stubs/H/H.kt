// Stand-ins for obfuscated Compose runtime names (Composer q_2 and its helpers); only compiled, never run.
package H

/** Composer: y skipping, N skipToGroupEnd, S startReplaceGroup, q end, I rememberedValue, b0 updateRememberedValue. */
open class q_2 {
    @JvmField var O: Boolean = false
    @JvmField var P_3: Int = 0
    @JvmField var a: Any? = null
    fun y(): Boolean = false
    fun N() {}
    fun S(key: Int) {}
    fun q(node: Boolean) {}
    fun I(): Any? = null
    fun b0(value: Any?) {}
    fun g(value: Any?): Boolean = false
    fun e(value: Int): Boolean = false
    fun i(value: Any?): Boolean = false
    fun V() {}
    fun m(factory: Any?) {}
    fun e0() {}
    fun n(): q0_2 = q0_2()
    fun l(key: Any?): Any? = null
}
/** Composer.Empty, the empty-slot sentinel. */
open class Y_2
object m_2 { @JvmField val a: Y_2 = Y_2() }
/** Applier. */
interface e_2
/** invalidApplier and Updater.set. */
object d_2 {
    @JvmStatic fun G() {}
    @JvmStatic fun S(setter: Any?, composer: q_2, value: Any?) {}
}
/** MutableIntState. */
typealias j0_2 = androidx.compose.runtime.MutableIntState
/** CompositionLocalMap. */
open class q0_2
