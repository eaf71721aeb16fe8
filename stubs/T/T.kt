// Stand-ins for obfuscated Compose ui names (Modifier, Alignment, materializeModifier); only compiled, never run.
// o_2 is joined to the real Modifier, so the modifier stand-ins pass real modifiers along.
package T

import H.q_2
import androidx.compose.ui.Modifier

typealias o_2 = Modifier
/** Modifier (the companion, an empty modifier). */
object l_2 { @JvmField val b: Modifier = Modifier }
/** Alignment.Vertical. */
open class f
/** Alignment: r CenterVertically, t Start. */
object b_2 { @JvmField val r: f = f(); @JvmField val t: Any? = null }
/** d materializeModifier; b applies a modifier-building lambda. */
object a_2 {
    @JvmStatic fun d(composer: q_2, modifier: Modifier): Modifier = modifier
    @JvmStatic fun b(modifier: Modifier, block: Any?): Modifier = modifier
}
