// LayoutWeightElement, internal in Compose, under its own name: this one is the real element, made by RowLayout.weight.
package layout

import androidx.compose.ui.Modifier

/** The weight modifier of a Row's child. */
class LayoutWeightElement(weight: Float, fill: Boolean) : Modifier by RowLayout.weight(weight, fill)
