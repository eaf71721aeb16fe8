// Compiled helper classes: m_2.u is string concatenation (as Intrinsics.stringPlus), m_2.p the set-composite-key-hash
// step of a layout node; Q_2 is the content type of a lazy list's items(list) (the default: null for every item) and
// i0_2 the modifier factory of TabRowDefaults.tabIndicatorOffset, both lambdas of the libraries' inline code.
package A

import H.q_2
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object m_2 {
    @JvmStatic fun u(prefix: String?, value: Any?): String = prefix + value
    @JvmStatic fun p(keyHash: Int, composer: q_2, key: Int, setter: Any?) = runtime.ComposerNodes.setKeyHash(keyHash, composer, key, setter)
}

/** The content type of item [index] of [items] ([kind] tells the items() call apart). */
open class Q_2(@JvmField val kind: Int, @JvmField val items: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}

/** Modifier.composed's factory for the indicator's offset to [captured], a TabPosition ([kind] 1). */
open class i0_2(@JvmField val kind: Int, @JvmField val captured: Any?) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.tabIndicatorOffset(captured as TabPosition)
}
