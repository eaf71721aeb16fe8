// Obfuscated Compose font names: FontFamily.Monospace (r_2.c) and FontWeight.Bold (k_2.l).
package F0

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object r_2 { @JvmField val c: FontFamily = FontFamily.Monospace }
object k_2 { @JvmField val l: FontWeight = FontWeight.Bold }
