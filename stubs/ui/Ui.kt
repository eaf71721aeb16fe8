// Compose ui names under invented names: Alignment.CenterVertically, materializeModifier and the empty Modifier.
package ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object Alignments { @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically }
object ComposedModifiers { @JvmStatic fun materialize(composer: runtime.Composer, modifier: Modifier): Modifier = composer.composer.materialize(modifier) }
object EmptyModifier { @JvmField val instance: Modifier = Modifier }
