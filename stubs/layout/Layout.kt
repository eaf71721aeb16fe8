// Compose foundation-layout names under invented names: Arrangement.Start and LayoutWeightElement (internal in
// Compose; this one is the real element, made by RowLayout.weight).
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier

object ArrangementDefaults { @JvmField val start: Arrangement.Horizontal = Arrangement.Start }
/** The weight modifier of a Row's child. */
class LayoutWeightElement(weight: Float, fill: Boolean) : Modifier by RowLayout.weight(weight, fill)
