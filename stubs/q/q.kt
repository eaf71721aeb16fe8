// Obfuscated Compose foundation-layout names: the Row and Column measure policies, Arrangement.spacedBy and the
// standard arrangements, Spacer and RowScope.
package q

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/** rowMeasurePolicy. */
object f0 {
    @JvmStatic fun b(arrangement: Any?, alignment: androidx.compose.ui.Alignment.Vertical, composer: H.q_2, changed: Int): g0_2 =
        layout.RowLayout.rowMeasurePolicy(arrangement, alignment, composer, changed)
}
/** Row measure policy. */
typealias g0_2 = MeasurePolicy
/** Arrangement.spacedBy(space dp). */
open class g_2(space: Float) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
/** RowScope. */
typealias h0_2 = androidx.compose.foundation.layout.RowScope
/** Arrangement: a Start, c Top, f SpaceBetween. */
object j_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
}
/** columnMeasurePolicy. */
object q_2 {
    @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: H.q_2, changed: Int): s_2 =
        layout.RowLayout.columnMeasurePolicy(arrangement, alignment, composer, changed)
}
/** Column measure policy. */
typealias s_2 = MeasurePolicy
/** Spacer. */
object c_2 { @JvmStatic fun a(composer: H.q_2, modifier: Modifier?) = composer.draw { Spacer(modifier ?: Modifier) } }
