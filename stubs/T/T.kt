// Obfuscated Compose ui names: materializeModifier (a_2.d) and Modifier.composed (a_2.b).
package T

import H.q_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize

/** d materializeModifier; b Modifier.composed with a compiled factory (Modifier, Composer, Int) -> Modifier. */
object a_2 {
    @JvmStatic fun d(composer: q_2, modifier: Modifier): Modifier = composer.composer.materialize(modifier)
    @JvmStatic fun b(modifier: Modifier, block: Any?): Modifier = modifier.composed(factory = material.cast<@Composable Modifier.() -> Modifier>(block))
}
