// The obfuscated Compose TextAlign as the compiled-form bodies make it from its value.
package L0

import androidx.compose.ui.text.style.TextAlign

/** TextAlign of [value]: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End (the order of TextAlign.values()). */
open class i_2(value: Int) { val align: TextAlign = TextAlign.values()[value - 1] }
