/*
 * Provides slot contents that receive a receiver, a composer and change flags, chosen by variant.
 * Variants 0 and 1 draw a colored surface wrapping AlertContentLambda variants 0 and 1 over the
 * same state. Variants 2 and 4 show a spinner while AlertsUiState.loading is true and otherwise a
 * sign-in or verify label. Variant 3 places a tab indicator under the active tab of a
 * MessengerUiState. Any other value draws three bottom-navigation items driven by a
 * MutableIntState.
 */
package alerts.ui

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import A.i0_2
import E.G1_2
import E.I0_2
import E.I2_2
import E.K2_2
import E.U2_2
import E.Y1_2
import E.v1_2
import E.z2
import H.Z0_2
import app.alerts.home.HomeComposables
import app.alerts.home.TabSelectAction
import app.alerts.theme.AppColors
import app.alerts.ui.AlertsUiState
import app.alerts.ui.MessengerUiState
import q.h0_2

/**
 * Composable slot contents taking a receiver; [variant] picks which one is drawn.
 */
class MainScreenLambda(state: H.e0_2, variant: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * 0 and 1 are surfaces, 2 and 4 button contents, 3 the tab indicator, and anything else the
     * three navigation items.
     */
    @JvmField
    val variant: Int = variant

    /**
     * The expected value depends on the variant: AlertsUiState for 0, 1, 2 and 4, MessengerUiState
     * for 3, and a MutableIntState as the state itself otherwise.
     */
    @JvmField
    val state: Z0_2 = state

    override fun invoke(receiverArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifier = Modifier
        val unit = Unit
        val state = this.state
        when (variant) {
            0 -> {
                val composer = composerArg as H.q_2
                val changed = (changedArg as Number).toInt()
                // Mask 0x11 keeps bits 1 and 16. For example, changed 16 gives 16, so composer.N()
                // runs when composer.y() is true; changed 17 or 0 always draws.
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.N()
                } else {
                    val color = a0.J_2.d(4279896586L)
                    z2.a(androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.a, 12f),
                            null, color, 0L, 0.0f,
                            P.f.b(779369894, AlertContentLambda(state as H.e0_2, 0), composer), composer,
                            12583302, 122)
                }
                return unit
            }
            // Unlike variant 0, there is no skip check; z2.a is called on every invocation, with
            // 16f passed as the fourth value to b_2.k.
            1 -> {
                val composer = composerArg as H.q_2
                val color = a0.J_2.d(4279896072L)
                z2.a(androidx.compose.foundation.layout.b_2.k(androidx.compose.foundation.layout.c_2.a, 0.0f, 0.0f,
                        0.0f, 16f, 7), null, color, 0L, 0.0f,
                        P.f.b(-1449789302, AlertContentLambda(state as H.e0_2, 1), composer), composer,
                        12583302, 122)
                return unit
            }
            2 -> {
                val composer = composerArg as H.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.N()
                } else if ((state.value as AlertsUiState).loading) {
                    composer.S(672301928)
                    Y1_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 18f), AppColors.onAccent, 2f, 0L, 0,
                            composer, 390, 24)
                    composer.q(false)
                } else {
                    composer.S(672550176)
                    val fontFamily = FontFamily.Monospace
                    val bold = FontWeight.Bold
                    // The label passes color 0L, size 14 and letter spacing 3.
                    U2_2.b("SIGN IN", null, 0L, T1.a_2.F(14), null, bold, fontFamily, T1.a_2.F(3), null, null, 0L,
                            0, false, 0, 0, null, null, composer, 12782598, 0, 130838)
                    composer.q(false)
                }
                return unit
            }
            3 -> {
                // Here the receiver is the list of tab positions, and each element is cast to
                // I2_2.
                val tabPositions = receiverArg as List<*>
                val composer = composerArg as H.q_2
                val indicator = K2_2.a
                // state must hold a MessengerUiState here. activeTab must be a valid index into
                // tabPositions; for example, 3 tabs with activeTab 3 throws
                // IndexOutOfBoundsException.
                val position = tabPositions[(state.value as MessengerUiState).activeTab] as I2_2
                // The indicator gets thickness 2f and the accent color, placed through T.a_2.b
                // with i0_2(1, position).
                indicator.a(T.a_2.b(modifier, i0_2(1, position)), 2f, AppColors.accent, composer, 48, 0)
                return unit
            }
            // Same as variant 2, with the label VERIFY at size 13 and its own pair of group keys.
            4 -> {
                val composer = composerArg as H.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.N()
                } else if ((state.value as AlertsUiState).loading) {
                    composer.S(-637808183)
                    Y1_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 18f), AppColors.onAccent, 2f, 0L, 0,
                            composer, 390, 24)
                    composer.q(false)
                } else {
                    composer.S(-637559966)
                    val fontFamily = FontFamily.Monospace
                    val bold = FontWeight.Bold
                    U2_2.b("VERIFY", null, 0L, T1.a_2.F(13), null, bold, fontFamily, T1.a_2.F(3), null, null, 0L,
                            0, false, 0, 0, null, null, composer, 12782598, 0, 130838)
                    composer.q(false)
                }
                return unit
            }
            else -> {
                val scope = receiverArg as h0_2
                val composer = composerArg as H.q_2
                var changed = (changedArg as Number).toInt()
                // Same scheme as the list items. For example, changed 16 with composer.g(scope)
                // false becomes 18, and 18 and 0x13 = 18, so composer.N() runs if composer.y() is
                // true.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.y()) {
                    composer.N()
                } else {
                    // state must be a MutableIntState here. Its intValue marks tab 0, 1 or 2 as selected.
                    val tabState = state as androidx.compose.runtime.MutableIntState
                    // Selection is recomputed from intValue on every call. A value outside 0 to 2
                    // leaves all three items unselected.
                    val firstSelected = tabState.intValue == 0
                    composer.S(1491294212)
                    var firstCached: Any? = composer.I()
                    val empty: Any = Composer.Empty
                    // A TabSelectAction is created only when the slot holds the Composer.Empty sentinel.
                    // Otherwise the earlier object is reused, so each tab index keeps one action.
                    if (firstCached === empty) {
                        firstCached = TabSelectAction(tabState, 0)
                        composer.b0(firstCached)
                    }
                    val firstAction = firstCached as () -> Any?
                    composer.q(false)
                    val firstIcon = HomeComposables.firstTabIcon
                    val firstLabel = HomeComposables.firstTabLabel
                    val accent = AppColors.accent
                    val muted = AppColors.muted
                    val onAccent = AppColors.onAccent
                    // Item colors from accent, accent, onAccent, muted and muted; the second and
                    // third items build them again with the same arguments.
                    val itemColors: v1_2 = I0_2.h(accent, accent, onAccent, muted, muted, composer)
                    // Keeps only the scope bits 0xe of changed and adds a fixed mask; the same
                    // value is passed to all three items.
                    val itemChanged = (0xe and changed) or 0x180d80
                    G1_2.b(scope, firstSelected, firstAction, firstIcon, null, false, firstLabel, false, itemColors,
                            null, composer, itemChanged)
                    val secondSelected = tabState.intValue == 1
                    // Each item has its own group key and so its own cached slot, which keeps the
                    // three TabSelectActions apart.
                    composer.S(1491328132)
                    var secondCached: Any? = composer.I()
                    if (secondCached === empty) {
                        secondCached = TabSelectAction(tabState, 1)
                        composer.b0(secondCached)
                    }
                    val secondAction = secondCached as () -> Any?
                    composer.q(false)
                    G1_2.b(scope, secondSelected, secondAction, HomeComposables.secondTabIcon, null, false,
                            HomeComposables.secondTabLabel, false, I0_2.h(accent, accent, onAccent, muted, muted, composer),
                            null, composer, itemChanged)
                    // The third item follows the same pattern, with index 2 and its own key.
                    val thirdSelected = tabState.intValue == 2
                    composer.S(1491362020)
                    var thirdCached: Any? = composer.I()
                    if (thirdCached === empty) {
                        thirdCached = TabSelectAction(tabState, 2)
                        composer.b0(thirdCached)
                    }
                    val thirdAction = thirdCached as () -> Any?
                    composer.q(false)
                    G1_2.b(scope, thirdSelected, thirdAction, HomeComposables.thirdTabIcon, null, false,
                            HomeComposables.thirdTabLabel, false, I0_2.h(accent, accent, onAccent, muted, muted, composer),
                            null, composer, itemChanged)
                }
                return unit
            }
        }
    }
}
