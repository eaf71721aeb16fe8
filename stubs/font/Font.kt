// Compose font values under invented names: FontFamily.Monospace (FontFamilies.monospace) and FontWeight.Bold
// (FontWeights.bold).
package font

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object FontFamilies { @JvmField val monospace: FontFamily = FontFamily.Monospace }
object FontWeights { @JvmField val bold: FontWeight = FontWeight.Bold }
