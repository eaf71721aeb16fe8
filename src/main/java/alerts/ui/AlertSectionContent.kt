/*
 * Composes one of two alert screen pieces chosen by caseIndex, and the types of the constructor
 * values change with it. Case 0 lays out a top bar on the surface colour, with AlertsPageContent
 * as its title and StateActions bound to the view model and state as its actions. Any other case
 * emits a column holding an optional banner row with a dismiss button, a border-coloured element,
 * and an input row whose text field and send button both read the shared string state. Each layout
 * node is started, given its measure policy, locals, key hash and modifier in that order, and
 * closed with composer.q(true).
 */
package alerts.ui

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontFamily
import E.I0_2
import E.K1_2
import E.R1_2
import E.R2_2
import E.U2_2
import E.V2_2
import E.W2_2
import layout.LayoutWeightElement
import controls.StateActions
import controls.StateUpdater
import java.io.Serializable
import q.f0
import q.g0_2
import theme.AppColors
import viewmodel.AlertsViewModel

/**
 * In case 0, textState must be an ArrayList, content an H.e0_2 and holder an AlertsViewModel.
 * Otherwise textState is a nullable String shown as the banner, content is a no-argument function
 * and holder is a one-argument function passed to TextFieldAction.
 */
class AlertSectionContent(
    val textState: Serializable?,
    val content: Any?,
    val holder: Any?,
    val state: H.e0_2,
    val caseIndex: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(
        o1: Any?,
        o2: Any?,
    ): Any? {
        when (caseIndex) {
            0 -> {
                val composer = o1 as H.q_2
                // The whole body is skipped via composer.N() when the low two bits of o2 equal 2
                // and composer.y() is true. For example, o2 = 6 gives 6 and 3 = 2 and can skip,
                // while o2 = 3 always composes.
                if (((o2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.N()
                } else {
                    val appBarHeight = W2_2.a
                    // Colours come from W2_2.a with the surface colour, and AlertsPageContent case
                    // 0 receives textState as its list and content as its state holder.
                    val colors: V2_2 = W2_2.a(AppColors.surface, composer)
                    E.w_2.b(
                        P.f.b(-1641215577, AlertsPageContent(textState as ArrayList<*>, 0, content as H.e0_2), composer),
                        null, null,
                        P.f.b(-359221550, StateActions(holder as AlertsViewModel, 1, state), composer), 0.0f, null,
                        colors, composer, 3078, 182
                    )
                }
                return Unit
            }

            else -> {
                val composer = o1 as H.q_2
                if (((o2 as Number).toInt() and 3) == 2 && composer.y()) {
                    composer.N()
                } else {
                    val modifier = Modifier
                    val columnPolicy: q.s_2 = q.q_2.a(q.j_2.c, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.P_3
                    val localMap: CompositionLocalMap = composer.n()
                    val materialized = T.a_2.d(composer, modifier)
                    val constructor = r0.j_2.b
                    // The applier check is made once and reused for all three nodes below; when
                    // composer.a is not an Applier, H.d_2.G() is called before each node starts.
                    val validApplier = composer.a is Applier<*>
                    if (!validApplier) {
                        H.d_2.G()
                    }
                    composer.V()
                    // composer.O selects between creating the node with the constructor and
                    // reusing the existing one via e0(), and the same choice is repeated for the
                    // banner and input rows.
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.e0()
                    }
                    val setMeasurePolicy = r0.j_2.f
                    H.d_2.S(setMeasurePolicy, composer, columnPolicy)
                    val setLocalMap = r0.j_2.e
                    H.d_2.S(setLocalMap, composer, localMap)
                    val setCompositeKeyHash = r0.j_2.g
                    // The key hash is written while inserting, or when the slot value from
                    // composer.I() differs from the current hash, so an unchanged node skips the
                    // write.
                    if (composer.O || composer.I() != compositeKeyHash) {
                        A.m_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = r0.j_2.d
                    H.d_2.S(setModifier, composer, materialized)
                    // The group opened here is closed by composer.q(false) after the banner block
                    // and wraps only the conditional banner node.
                    composer.S(1144701057)
                    val fontFamily = FontFamily.Monospace
                    val verticalAlignment = Alignment.CenterVertically
                    val shape: androidx.compose.ui.graphics.Shape = RectangleShape
                    // textState is read as a nullable String, and a null value leaves out the
                    // banner row entirely.
                    val banner = textState as String?
                    // Optional banner row with a dismiss button
                    if (banner != null) {
                        val bannerModifier = androidx.compose.foundation.layout.b_2.i(
                            androidx.compose.foundation.a_2.a(
                                androidx.compose.foundation.layout.c_2.a,
                                a0.J_2.c(872358468), shape
                            ), 16f, 6f
                        )
                        val bannerPolicy: g0_2 = f0.b(q.j_2.f, verticalAlignment, composer, 54)
                        val bannerKeyHash = composer.P_3
                        val bannerLocalMap: CompositionLocalMap = composer.n()
                        val bannerMaterialized = T.a_2.d(composer, bannerModifier)
                        if (!validApplier) {
                            H.d_2.G()
                        }
                        composer.V()
                        if (composer.O) {
                            composer.m(constructor)
                        } else {
                            composer.e0()
                        }
                        H.d_2.S(setMeasurePolicy, composer, bannerPolicy)
                        H.d_2.S(setLocalMap, composer, bannerLocalMap)
                        if (composer.O || composer.I() != bannerKeyHash) {
                            A.m_2.p(bannerKeyHash, composer, bannerKeyHash, setCompositeKeyHash)
                        }
                        H.d_2.S(setModifier, composer, bannerMaterialized)
                        val bannerSize = T1.a_2.F(11)
                        U2_2.b(
                            banner, null, AppColors.bannerText, bannerSize, null, null, fontFamily, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130994
                        )
                        val dismissIcon = AlertInputComposables.dismissIcon
                        // content is handed to I0_2.g as a no-argument function together with
                        // dismissIcon, so in this case it must be a () -> Any?.
                        I0_2.g(
                            content as () -> Any?, null, false, null, null, null, null, null, null, dismissIcon,
                            composer, 805306368
                        )
                        // Closes the banner row node started above.
                        composer.q(true)
                    }
                    composer.q(false)
                    val borderColor = AppColors.border
                    I0_2.c(null, 0.0f, borderColor, composer, 0, 3)
                    val inputBackground = androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.c_2.a,
                        AppColors.surface, shape
                    )
                    val spacing = 8f
                    val inputModifier = androidx.compose.foundation.layout.b_2.i(inputBackground, 12f, spacing)
                    // spacing feeds both the modifier built by b_2.i and the arrangement from
                    // q.g_2, so changing it affects both.
                    val inputPolicy: g0_2 = f0.b(q.g_2(spacing), verticalAlignment, composer, 54)
                    val inputKeyHash = composer.P_3
                    val inputLocalMap: CompositionLocalMap = composer.n()
                    val inputMaterialized = T.a_2.d(composer, inputModifier)
                    if (!validApplier) {
                        H.d_2.G()
                    }
                    composer.V()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.e0()
                    }
                    H.d_2.S(setMeasurePolicy, composer, inputPolicy)
                    H.d_2.S(setLocalMap, composer, inputLocalMap)
                    if (composer.O || composer.I() != inputKeyHash) {
                        A.m_2.p(inputKeyHash, composer, inputKeyHash, setCompositeKeyHash)
                    }
                    H.d_2.S(setModifier, composer, inputMaterialized)
                    // The current text is read here for the field and read again for the send
                    // button colour, both within the same pass.
                    val text = state.getValue() as String
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // Weight 1.0 with fill set to true lets the text field take the width the send
                    // button leaves in the row.
                    val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    val keyboardOptions = w.P_2(0, 1, 119)
                    val keyboardActions = w.O_2(null, null, 63)
                    val textFieldDefaults = K1_2.a
                    val accent = AppColors.accent
                    val textColor = AppColors.textPrimary
                    val fieldColors: R2_2 = K1_2.c(
                        textColor, textColor, accent, accent, borderColor, 0L, 0L, composer,
                        2147477244
                    )
                    val textStyle = A0.K_2.a(
                        composer.l(U2_2.a) as A0.K_2, 0L, T1.a_2.F(13), null, fontFamily, 0L, 0, 0L,
                        null, null, 16777181
                    )
                    composer.S(881747421)
                    var rememberedChange = composer.I()
                    val empty = Composer.Empty
                    // StateUpdater(state, 2) is created only when the slot is empty and is then
                    // reused on every recomposition, since it is keyed on nothing else.
                    if (rememberedChange == empty) {
                        rememberedChange = StateUpdater(state, 2)
                        composer.b0(rememberedChange)
                    }
                    val onValueChange = rememberedChange as (Any?) -> Any?
                    composer.q(false)
                    R1_2.a(
                        text, onValueChange, weight, false, false, textStyle, null,
                        AlertInputComposables.inputPlaceholder, null, null, null, null, null, false, null,
                        keyboardOptions, keyboardActions, false, 4, 0, null, null, fieldColors, composer, 12582960,
                        113442816, 0, 3702616
                    )
                    composer.S(881791885)
                    val onSend = holder as (Any?) -> Any?
                    val changed = composer.g(onSend)
                    var rememberedSend = composer.I()
                    if (changed || rememberedSend == empty) {
                        rememberedSend = TextFieldAction(1, onSend as (Any?) -> Any?, state)
                        composer.b0(rememberedSend)
                    }
                    val onClick = rememberedSend as () -> Any?
                    composer.q(false)
                    // The send button is greyed out while the input is blank
                    I0_2.d(
                        onClick,
                        androidx.compose.foundation.a_2.a(
                            androidx.compose.foundation.layout.c_2.f(modifier, 48f),
                            if ((state.getValue() as String).isBlank()) AppColors.disabled else accent, shape
                        ), false, null, null,
                        P.f.b(1810212221, StateBoundContent(state, 4), composer), composer, 196608, 28
                    )
                    // These two closes end the input row and then the outer column, matching the
                    // nodes opened above.
                    composer.q(true)
                    composer.q(true)
                }
                return Unit
            }
        }
    }
}
