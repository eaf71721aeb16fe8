// Obfuscated Compose graphics names: Color.White (u_2.c), Color(Int) (J_2.c) and Color(Long) (J_2.d); colours as
// packed Longs.
package a0

import androidx.compose.ui.graphics.Color

object u_2 { @JvmField val c: Long = Color.White.value.toLong() }
object J_2 {
    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
}
