// Compose graphics values under invented names: colours as packed Longs (Color.Black, Color.Gray, Color(argb)) and
// the SolidColor brush.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

object BaseColors { @JvmField val black: Long = Color.Black.value.toLong(); @JvmField val gray: Long = Color.Gray.value.toLong() }
object ColorFactory { @JvmStatic fun fromArgb(argb: Long): Long = Color(argb).value.toLong() }
open class SolidBrush(color: Long) { val brush = SolidColor(material.colorOf(color)) }
