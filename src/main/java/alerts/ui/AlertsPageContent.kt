/*
 * Composes one of three alert and chat screen parts chosen by caseIndex, with data and state
 * taking a different type in each. Case 0 lays out a row with the price alerts title, a z2.a
 * element filled by HeaderContent over the data list, and an error line shown while
 * AlertsUiState.error is set. Case 1 builds a top bar whose title is HeaderContent over a room and
 * whose action is ActionContent over a callback. Any other case emits tabs for channels and DMs,
 * each selected from ChatUiState.activeTab and wired to a remembered SelectTabAction.
 */
package alerts.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import E.H2_2
import E.U2_2
import E.V2_2
import E.W2_2
import E.z2
import H.Z0_2
import com.drasaza.alerts.data.MxRoom
import q.f0
import q.g0_2
import theme.AppColors
import app.alerts.ui.AlertsUiState
import viewmodel.ChatUiState
import viewmodel.ChatViewModel
import widgets.ActionContent
import widgets.HeaderContent

class AlertsPageContent(
    val data: Any?,
    val caseIndex: Int,
    val state: Any?,
) : (Any?, Any?) -> Any? {

    override fun invoke(
        o1: Any?,
        o2: Any?,
    ): Any? {
        when (caseIndex) {
            0 -> {
                val composer = o1 as H.q_2
                // This uses the same skip rule as the other cases: o2 = 2 with composer.y() true
                // goes to composer.N().
                if ((3 and (o2 as Number).toInt()) == 2 && composer.y()) {
                    composer.N()
                } else {
                    val verticalAlignment = Alignment.CenterVertically
                    val arrangement = q.j_2.a
                    val spacing = q.g_2(10f)
                    val modifier = Modifier
                    // Children are spaced by q.g_2(10f) and centred vertically through the policy
                    // from f0.b.
                    val measurePolicy: g0_2 = f0.b(spacing, verticalAlignment, composer, 54)
                    val compositeKeyHash = composer.P_3
                    val localMap: CompositionLocalMap = composer.n()
                    val materialized = T.a_2.d(composer, modifier)
                    val constructor = r0.j_2.b
                    if (composer.a !is Applier<*>) {
                        H.d_2.G()
                    }
                    // Start the layout node, then set its measure policy, locals and modifier
                    composer.V()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.e0()
                    }
                    H.d_2.S(r0.j_2.f, composer, measurePolicy)
                    H.d_2.S(r0.j_2.e, composer, localMap)
                    val setCompositeKeyHash = r0.j_2.g
                    if (composer.O || composer.I() != compositeKeyHash) {
                        A.m_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    H.d_2.S(r0.j_2.d, composer, materialized)
                    val fontFamily = FontFamily.Monospace
                    val fontWeight = FontWeight.Bold
                    val titleSize = T1.a_2.F(13)
                    val letterSpacing = T1.a_2.F(2)
                    val accent = AppColors.accent
                    U2_2.b(
                        "\u26a1 PRICE ALERTS", null, accent, titleSize, null, fontWeight, fontFamily, letterSpacing,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 12782598, 0, 130834
                    )
                    z2.a(
                        null, null, accent, 0L, 0.0f,
                        P.f.b(-417762394, HeaderContent(2, data as ArrayList<*>), composer), composer, 12582912, 123
                    )
                    // The group opened here and closed by composer.q(false) wraps the optional
                    // error text, and statusText!! relies on the null check just above it.
                    composer.S(-462127002)
                    val uiState = state as Z0_2
                    if ((uiState.getValue() as AlertsUiState).error != null) {
                        val statusText = (uiState.getValue() as AlertsUiState).error
                        val statusSize = T1.a_2.F(10)
                        U2_2.b(
                            statusText!!, null, AppColors.secondary, statusSize, null, null, fontFamily, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130994
                        )
                    }
                    composer.q(false)
                    // Closes the row node started at the top of this case.
                    composer.q(true)
                }
                return Unit
            }

            1 -> {
                val composer = o1 as H.q_2
                if (((o2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.N()
                } else {
                    val appBarHeight = W2_2.a
                    val colors: V2_2 = W2_2.a(AppColors.surface, composer)
                    // In this case data must be an MxRoom and state a no-argument function, and a
                    // different type throws ClassCastException.
                    E.w_2.b(
                        P.f.b(464531833, HeaderContent(3, data as MxRoom), composer), null,
                        P.f.b(-1320871429, ActionContent(state as () -> Any?, 2), composer), null, 0.0f, null, colors,
                        composer, 390, 186
                    )
                }
                return Unit
            }

            else -> {
                val composer = o1 as H.q_2
                if ((3 and (o2 as Number).toInt()) == 2 && composer.y()) {
                    composer.N()
                } else {
                    // One tab per section; the selected one follows the ui state
                    listOf("# CHANNELS", "DMs").forEachIndexed { index, title ->
                        val uiState = state as Z0_2
                        // Tab indices follow list order, so activeTab 0 selects "# CHANNELS", 1
                        // selects "DMs", and any other value leaves both unselected.
                        val selected = (uiState.getValue() as ChatUiState).activeTab == index
                        composer.S(1690308552)
                        val viewModel = data as ChatViewModel
                        // The non-short-circuit or calls both composer.i and composer.e on every
                        // pass, even when the first already reports a change.
                        val changed = composer.i(viewModel) or composer.e(index)
                        var remembered = composer.I()
                        // A new SelectTabAction is stored only when viewModel or index changed, or
                        // when the slot holds Composer.Empty. Otherwise the earlier instance is reused.
                        if (changed || remembered == Composer.Empty) {
                            remembered = SelectTabAction(viewModel, index)
                            composer.b0(remembered)
                        }
                        val onClick = remembered as () -> Any?
                        composer.q(false)
                        // uiState is also cast to runtime.MutableStateHolder here, so the state
                        // object must implement that type as well as Z0_2.
                        H2_2.b(
                            selected, onClick, null, false,
                            P.f.b(2134385202, StatusTextComposable(index, uiState as runtime.MutableStateHolder, title), composer), null, 0L,
                            0L, null, composer, 24576
                        )
                    }
                }
                return Unit
            }
        }
    }
}
