// Stand-ins for Compose graphics values under invented names (colours as packed Long, SolidColor brush);
// only compiled, never run.
package graphics

object BaseColors { @JvmField val black: Long = 0L; @JvmField val gray: Long = 0L }
object ColorFactory { @JvmStatic fun fromArgb(argb: Long): Long = 0L }
open class SolidBrush(color: Long)
