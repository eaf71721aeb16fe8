// Stand-ins for obfuscated Compose font names (FontFamily.Monospace r_2.c, FontWeight.Bold k_2.l); only compiled, never run.
package F0

object r_2 { @JvmField val c: Any? = null }
object k_2 { @JvmField val l: Any? = null }
