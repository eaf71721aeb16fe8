// Stand-ins for obfuscated Compose graphics names (Color.White u_2.c, RectangleShape J_2.a_3, Color(Int) J_2.c,
// Color(Long) J_2.d, all colours as packed Long); only compiled, never run.
package a0

object u_2 { @JvmField val c: Long = 0L }
object J_2 {
    @JvmField val a_3: N1.i_2 = N1.i_2()
    @JvmStatic fun c(argb: Int): Long = 0L
    @JvmStatic fun d(argb: Long): Long = 0L
}
