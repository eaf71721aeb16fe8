// Stand-ins for Compose font values under invented names (FontFamily.Monospace, FontWeight.Bold, ...);
// only compiled, never run.
package font

open class TextColor
open class FontStyleSpec { companion object { @JvmField val strong: FontStyleSpec = FontStyleSpec() } }
object FontFamilies { @JvmField val monospace: Any? = null; @JvmField val primary: TextColor = TextColor() }
object FontWeights { @JvmField val bold: Any? = null }
