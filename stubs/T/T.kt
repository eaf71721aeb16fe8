// Obfuscated Compose ui names: Modifier (o_2, and the empty modifier l_2.b), Alignment.Vertical (f) and its
// CenterVertically (b_2.r), Alignment.Start (b_2.t), materializeModifier (a_2.d) and Modifier.composed (a_2.b).
package T

import H.q_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize

typealias o_2 = Modifier
/** Modifier (the companion, an empty modifier). */
object l_2 { @JvmField val b: Modifier = Modifier }
/** Alignment.Vertical. */
typealias f = Alignment.Vertical
/** Alignment: r CenterVertically, t Start. */
object b_2 { @JvmField val r: f = Alignment.CenterVertically; @JvmField val t: Alignment.Horizontal = Alignment.Start }
/** d materializeModifier; b Modifier.composed with a compiled factory (Modifier, Composer, Int) -> Modifier. */
object a_2 {
    @JvmStatic fun d(composer: q_2, modifier: Modifier): Modifier = composer.composer.materialize(modifier)
    @JvmStatic fun b(modifier: Modifier, block: Any?): Modifier = modifier.composed(factory = material.cast<@Composable Modifier.() -> Modifier>(block))
}
