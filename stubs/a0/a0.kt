// Obfuscated Compose graphics names: Color.White (u_2.c), RectangleShape (J_2.a_3), Color(Int) (J_2.c) and
// Color(Long) (J_2.d); colours as packed Longs.
package a0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

object u_2 { @JvmField val c: Long = Color.White.value.toLong() }
object J_2 {
    @JvmField val a_3: androidx.compose.ui.graphics.Shape = RectangleShape
    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
}
