// Stand-ins for obfuscated Compose foundation-layout names (Row/Column measure policies, Arrangement,
// Spacer, RowScope); only compiled, never run.
package q

import androidx.compose.ui.Modifier

/** rowMeasurePolicy. */
object f0 { @JvmStatic fun b(arrangement: Any?, alignment: T.f, composer: H.q_2, changed: Int): g0_2 = g0_2() }
/** Row measure policy. */
open class g0_2
/** Arrangement.spacedBy(space). */
open class g_2(space: Float)
/** RowScope. */
interface h0_2
/** Arrangement: a Start, c Top, f SpaceBetween. */
object j_2 { @JvmField val a: Any? = null; @JvmField val c: Any? = null; @JvmField val f: Any? = null }
/** columnMeasurePolicy. */
object q_2 { @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: H.q_2, changed: Int): s_2 = s_2() }
/** Column measure policy. */
open class s_2
/** Spacer. */
object c_2 { @JvmStatic fun a(composer: H.q_2, modifier: Modifier?) {} }
