// Stand-ins for compiled Compose ui names (Alignment.CenterVertically, materializeModifier, the empty Modifier);
// the modifier values are real Modifiers; only compiled, never run.
package ui

import androidx.compose.ui.Modifier

object Alignments { @JvmField val centerVertically: Any? = null }
object ComposedModifiers { @JvmStatic fun materialize(composer: runtime.Composer, modifier: Modifier): Modifier = modifier }
object EmptyModifier { @JvmField val instance: Modifier = Modifier }
