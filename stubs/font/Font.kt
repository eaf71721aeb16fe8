// Compose font values under invented names: FontFamily.Monospace (FontFamilies.monospace, and primary as a
// TextColor), FontWeight.Bold (FontWeights.bold, and FontStyleSpec.strong).
package font

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** A font family as StatusTextComposable holds it. */
open class TextColor(@JvmField val family: FontFamily)
/** A font weight as StatusTextComposable holds it. */
open class FontStyleSpec(@JvmField val weight: FontWeight) { companion object { @JvmField val strong: FontStyleSpec = FontStyleSpec(FontWeight.Bold) } }
object FontFamilies { @JvmField val monospace: FontFamily = FontFamily.Monospace; @JvmField val primary: TextColor = TextColor(FontFamily.Monospace) }
object FontWeights { @JvmField val bold: FontWeight = FontWeight.Bold }

/** A font weight given as a FontWeight or a FontStyleSpec. */
fun weightOf(value: Any?): FontWeight? = if (value is FontStyleSpec) value.weight else value as FontWeight?
/** A font family given as a FontFamily or a TextColor. */
fun familyOf(value: Any?): FontFamily? = if (value is TextColor) value.family else value as FontFamily?
