// Obfuscated Compose unit helpers (F, E: Int/Double to packed sp) and, merged into the same class by the shrinker,
// the app's alert row a(alert, onClick, composer, changed), which hands on to app.alerts.ui.AlertRow.
package T1

import H.q_2
import com.drasaza.alerts.data.Alert

object a_2 {
    @JvmStatic fun F(value: Int): Long = material.packedSp(value.toFloat())
    @JvmStatic fun E(value: Double): Long = material.packedSp(value.toFloat())
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(item: Any?, onClick: Any?, composer: q_2, changed: Int) =
        composer.draw { app.alerts.ui.AlertRow(item as Alert, onClick as () -> Any?) }
}
