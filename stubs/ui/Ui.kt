// The compiled Compose materializeModifier under an invented name.
package ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object ComposedModifiers { @JvmStatic fun materialize(composer: runtime.Composer, modifier: Modifier): Modifier = composer.composer.materialize(modifier) }
