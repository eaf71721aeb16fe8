// Stand-ins for compiled Compose foundation-layout names (Arrangement.Start, rowMeasurePolicy); only compiled, never run.
package layout

object ArrangementDefaults { @JvmField val start: Any? = null }
object RowLayout { @JvmStatic fun rowMeasurePolicy(arrangement: Any?, alignment: Any?, composer: runtime.Composer, changed: Int): Any? = null }
/** LayoutWeightElement, internal in Compose. */
class LayoutWeightElement(weight: Float, fill: Boolean) : androidx.compose.ui.Modifier.Element
