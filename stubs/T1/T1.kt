// Stand-ins for obfuscated Compose unit helpers (F, E: Int/Double to packed sp) and the compiled alert-row
// composable a(alert, onClick, composer, changed) that shares the class; only compiled, never run.
package T1

import H.q_2

object a_2 {
    @JvmStatic fun F(value: Int): Long = 0L
    @JvmStatic fun E(value: Double): Long = 0L
    @JvmStatic fun a(item: Any?, onClick: Any?, composer: q_2, changed: Int) {}
}
