/*
 * Draws one of four composable blocks into the composer passed to invoke, chosen by variant.
 * Variants 0 and 1 show the error or loginError of an AlertsUiState. Variant 2 lays out a header
 * row with an optional spinner. Any other value lays out a column holding an icon-and-label row
 * and the user name. Every branch reads the same state field, but variant 2 expects its value to
 * be a Boolean while the others expect an AlertsUiState, so each variant must be built with a
 * matching state. MainScreenLambda builds variants 0 and 1. In the layout branches each
 * composer.V() is matched by a later composer.q(true), inner before outer.
 */
package alerts.ui

import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.Icons
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Applier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import E.D0_2
import E.U2_2
import E.Y1_2
import H.Z0_2
import app.alerts.theme.AppColors
import app.alerts.ui.AlertsUiState
import q.f0
import q.g0_2

/**
 * Composable content blocks; [variant] picks which one is drawn.
 */
class AlertContentLambda(state: H.e0_2, variant: Int) : (Any?, Any?) -> Any? {
    /**
     * Fixed at construction. 0 and 1 select the error lines, 2 the header row, and any other value
     * the user block.
     */
    @JvmField
    val variant: Int = variant

    /**
     * Stored as Z0_2 although the constructor takes H.e0_2. Each branch casts state.value to the
     * type it needs, so a mismatched state throws ClassCastException when drawn.
     */
    @JvmField
    val state: Z0_2 = state

    /**
     * composerArg must be an H.q_2 and changedArg a Number; every branch returns Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val unit = Unit
        val state = this.state
        val modifier = Modifier
        when (variant) {
            0 -> {
                val composer = composerArg as H.q_2
                // Only the low two bits of changedArg are tested. For example, changedArg 2 gives
                // 2 and 3 = 2, so if composer.y() is true composer.N() runs and nothing is drawn;
                // changedArg 0 or 3 always draws.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.N()
                } else {
                    // A.m_2.u receives a fixed prefix and the error field; a null error is passed
                    // through to it as is.
                    val text = A.m_2.u("\u26a0 ", (state.value as AlertsUiState).error)
                    val fontFamily = FontFamily.Monospace
                    val fontSize = T1.a_2.F(11)
                    val color = AppColors.warning
                    // The text gets 12f through b_2.h and the warning color; the trailing masks
                    // 3120, 0 and 130992 go to U2_2.b unchanged.
                    U2_2.b(text, androidx.compose.foundation.layout.b_2.h(modifier, 12f), color, fontSize, null, null,
                            fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 130992)
                }
                return unit
            }
            1 -> {
                val composer = composerArg as H.q_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.N()
                } else {
                    // Same as variant 0 except that it reads loginError, its prefix has one more
                    // space, it passes L0.i_2(3) as the tenth argument and its last mask is
                    // 130480.
                    val text = A.m_2.u("\u26a0  ", (state.value as AlertsUiState).loginError)
                    val fontFamily = FontFamily.Monospace
                    val fontSize = T1.a_2.F(11)
                    val color = AppColors.warning
                    U2_2.b(text, androidx.compose.foundation.layout.b_2.h(modifier, 12f), color, fontSize, null, null,
                            fontFamily, 0L, null, L0.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 3120, 0,
                            130480)
                }
                return unit
            }
            2 -> {
                val composer = composerArg as H.q_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.N()
                } else {
                    val alignment: Alignment.Vertical = Alignment.CenterVertically
                    // Row policy with q.g_2(8f) spacing and vertical centering, flags 54.
                    val rowPolicy: g0_2 = f0.b(q.g_2(8f), alignment, composer, 54)
                    // The key hash is read before the row is started, so that it can be compared
                    // with composer.I() after the node is set up.
                    val keyHash = composer.P_3
                    val locals: CompositionLocalMap = composer.n()
                    val rowModifier: Modifier = T.a_2.d(composer, modifier)
                    val factory: r0.i_2 = r0.j_2.b
                    // Unless composer.a is an Applier, this runs H.d_2.G() and then throws
                    // NullPointerException. The check comes before anything of the row is emitted.
                    if (composer.a !is Applier<*>) {
                        H.d_2.G()
                        throw NullPointerException()
                    }
                    // composer.O decides between composer.m(factory) and composer.e0(); the same
                    // choice is repeated for the column and the row in the last branch.
                    composer.V()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.e0()
                    }
                    // Policy, locals, hash and modifier are applied in this order, through the
                    // r0.j_2 keys f, e, g and d.
                    H.d_2.S(r0.j_2.f, composer, rowPolicy)
                    H.d_2.S(r0.j_2.e, composer, locals)
                    val setHash: r0.h_2 = r0.j_2.g
                    // A.m_2.p runs only when composer.O is true or the value from composer.I()
                    // differs from keyHash.
                    if (composer.O || composer.I() != keyHash) {
                        A.m_2.p(keyHash, composer, keyHash, setHash)
                    }
                    H.d_2.S(r0.j_2.d, composer, rowModifier)
                    val fontFamily = FontFamily.Monospace
                    val bold = FontWeight.Bold
                    val fontSize = T1.a_2.F(13)
                    val letterSpacing = T1.a_2.F(2)
                    val accent = AppColors.accent
                    U2_2.b("\ud83d\udcac NEXMSG", null, accent, fontSize, null, bold, fontFamily, letterSpacing, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 12782598, 0, 130834)
                    // Group key -2052192901 is closed by the q(false) below, whether or not the
                    // spinner is drawn, so both outcomes keep the same group structure.
                    composer.S(-2052192901)
                    // Spinner while the busy flag is set
                    if ((state as H.e0_2).value as Boolean) {
                        Y1_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 12f), accent, 1.5f, 0L, 0,
                                composer, 390, 24)
                    }
                    composer.q(false)
                    // Pairs with the composer.V() that started the row.
                    composer.q(true)
                }
                return unit
            }
            else -> {
                val composer = composerArg as H.q_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.y()) {
                    composer.N()
                } else {
                    // 20f serves both as the padding of the column and as the size of the icon.
                    val iconSize = 20f
                    val paddedModifier: Modifier = androidx.compose.foundation.layout.b_2.h(modifier, iconSize)
                    // Column policy from q.j_2.c and Alignment.Start, flags 0.
                    val columnPolicy: q.s_2 = q.q_2.a(q.j_2.c, Alignment.Start, composer, 0)
                    val columnHash = composer.P_3
                    val columnLocals: CompositionLocalMap = composer.n()
                    val columnModifier: Modifier = T.a_2.d(composer, paddedModifier)
                    val factory: r0.i_2 = r0.j_2.b
                    // This is checked once and reused for the nested row, since both the column
                    // and the row need composer.a to be an Applier.
                    val validApplier = composer.a is Applier<*>
                    if (!validApplier) {
                        H.d_2.G()
                        throw NullPointerException()
                    }
                    composer.V()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.e0()
                    }
                    val setMeasurePolicy: r0.h_2 = r0.j_2.f
                    H.d_2.S(setMeasurePolicy, composer, columnPolicy)
                    val setLocals: r0.h_2 = r0.j_2.e
                    H.d_2.S(setLocals, composer, columnLocals)
                    val setHash: r0.h_2 = r0.j_2.g
                    if (composer.O || composer.I() != columnHash) {
                        A.m_2.p(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier: r0.h_2 = r0.j_2.d
                    H.d_2.S(setModifier, composer, columnModifier)
                    val alignment: Alignment.Vertical = Alignment.CenterVertically
                    // The inner row uses q.j_2.a with vertical centering and flags 48; it takes
                    // the bare modifier, not the padded one.
                    val rowPolicy: g0_2 = f0.b(q.j_2.a, alignment, composer, 48)
                    val rowHash = composer.P_3
                    val rowLocals: CompositionLocalMap = composer.n()
                    val rowModifier: Modifier = T.a_2.d(composer, modifier)
                    // Reuses the flag read for the column; the check and the throw match the
                    // column's.
                    if (!validApplier) {
                        H.d_2.G()
                        throw NullPointerException()
                    }
                    composer.V()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.e0()
                    }
                    H.d_2.S(setMeasurePolicy, composer, rowPolicy)
                    H.d_2.S(setLocals, composer, rowLocals)
                    if (composer.O || composer.I() != rowHash) {
                        A.m_2.p(rowHash, composer, rowHash, setHash)
                    }
                    H.d_2.S(setModifier, composer, rowModifier)
                    val icon: androidx.compose.ui.graphics.vector.ImageVector = Icons.Filled.Person
                    val accent = AppColors.accent
                    // Icon with no description, sized 20f and tinted with the accent color.
                    D0_2.a(icon, null, androidx.compose.foundation.layout.c_2.f(modifier, iconSize), accent, composer,
                            432, 0)
                    // q.c_2.a is called with c_2.i(modifier, 10f) between the icon and the label.
                    q.c_2.a(composer, androidx.compose.foundation.layout.c_2.i(modifier, 10f))
                    val fontFamily = FontFamily.Monospace
                    val bold = FontWeight.Bold
                    val labelSize = T1.a_2.F(11)
                    val letterSpacing = T1.a_2.E(1.5)
                    U2_2.b("BENUTZER", null, AppColors.muted, labelSize, null, bold, fontFamily, letterSpacing, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 12782598, 0, 130834)
                    // Of the two composer.q(true) calls, this one pairs with the row's V(), so the
                    // name below follows the row inside the column.
                    composer.q(true)
                    q.c_2.a(composer, androidx.compose.foundation.layout.c_2.b(modifier, 12f))
                    val userName = (state.value as AlertsUiState).userName
                    // A null userName shows a fixed placeholder instead.
                    val text = userName ?: "\u2013"
                    val valueSize = T1.a_2.F(16)
                    U2_2.b(text, null, a0.u_2.c, valueSize, null, bold, fontFamily, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 200064, 0, 130962)
                    // Pairs with the column's composer.V().
                    composer.q(true)
                }
                return unit
            }
        }
    }
}
