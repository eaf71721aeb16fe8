// Stand-ins for compiled helper classes. m_2.u is string concatenation (as Intrinsics.stringPlus) and does
// the real work; m_2.p (set-composite-key-hash), Q_2 and i0_2 (small lambdas) are only compiled, never run.
package A

import H.q_2

object m_2 {
    @JvmStatic fun u(prefix: String?, value: Any?): String = prefix + value
    @JvmStatic fun p(keyHash: Int, composer: q_2, key: Int, setter: Any?) {}
}
open class Q_2(kind: Int, items: List<*>)
open class i0_2(kind: Int, captured: Any?)
