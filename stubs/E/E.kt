// Obfuscated, name-mangled Material 3 (and Material 2 tab) composables and defaults, as the compiled-form bodies
// call them: the argument list ends in the composer and the changed/default flags (bit i of the default mask leaves
// argument i at its default). Each hands on to the real composable; Text, Icon, the progress indicator and the top
// bar share material/'s pieces. Where the shrinker specialised a call and dropped its default mask (I0_2.g, G1_2.b,
// H2_2.b), the placeholders it passes for the defaulted arguments (null, false, 0) are left at their defaults.
package E

import A0.K_2
import H.q_2
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import material.colorOf
import material.given
import material.slot

/** Text (b, 21 arguments) and LocalTextStyle as the bodies read it (a: the current TextStyle as an A0.K_2). */
object U2_2 {
    @JvmField val a = compositionLocalWithComputedDefaultOf { K_2(LocalTextStyle.currentValue) }
    @JvmStatic fun b(
        text: String, modifier: Modifier?, color: Any?, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
        composer: q_2, changed: Int, changed1: Int, default: Int,
    ) = material.TextComponents.text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )
}
/** Icon. */
object D0_2 {
    @JvmStatic fun a(icon: Any?, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: q_2, changed: Int, default: Int) =
        material.IconKt.Icon(icon as ImageVector?, contentDescription, modifier, tint, composer, changed, default)
}
/** CircularProgressIndicator. */
object Y1_2 {
    @JvmStatic fun a(modifier: Modifier?, color: Any?, strokeWidth: Float, trackColor: Any?, strokeCap: Int, composer: q_2, changed: Int, default: Int) =
        material.ProgressIndicators.circular(modifier, color, strokeWidth, 0L, strokeCap, composer, changed, default)
}
/** HorizontalDivider (c), IconButton with its content (g, specialised; d), NavigationBarItemDefaults.colors (h). */
object I0_2 {
    @JvmStatic fun c(modifier: Modifier?, thickness: Float, color: Any?, composer: q_2, changed: Int, default: Int) = composer.draw {
        HorizontalDivider(
            if (default.given(0)) modifier ?: Modifier else Modifier,
            if (default.given(1)) thickness.dp else androidx.compose.material3.DividerDefaults.Thickness,
            if (default.given(2)) colorOf(color) else androidx.compose.material3.DividerDefaults.color,
        )
    }
    @JvmStatic fun g(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?,
        p8: Any?, content: Any?, composer: q_2, changed: Int,
    ) = composer.draw { IconButton(onClick = { onClick() }, modifier = modifier ?: Modifier, content = slot(content)!!) }
    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    @JvmStatic fun d(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, p3: Any?, p4: Any?, content: Any?, composer: q_2,
        changed: Int, default: Int,
    ) = composer.draw {
        IconButton(
            onClick = { onClick() },
            modifier = if (default.given(1)) modifier ?: Modifier else Modifier,
            enabled = if (default.given(2)) enabled else true,
            content = slot(content)!!,
        )
    }
    @JvmStatic fun h(selectedIcon: Any?, selectedText: Any?, indicator: Any?, unselectedIcon: Any?, unselectedText: Any?, composer: q_2): v1_2 =
        composer.compute {
            NavigationBarItemDefaults.colors(
                selectedIconColor = colorOf(selectedIcon), selectedTextColor = colorOf(selectedText),
                indicatorColor = colorOf(indicator), unselectedIconColor = colorOf(unselectedIcon),
                unselectedTextColor = colorOf(unselectedText),
            )
        }
}
/** NavigationBarItemColors. */
typealias v1_2 = NavigationBarItemColors
/** NavigationBarItem (specialised: modifier, enabled, alwaysShowLabel and interactionSource are the defaults). */
object G1_2 {
    @JvmStatic fun b(
        scope: Any?, selected: Boolean, onClick: () -> Any?, icon: Any?, modifier: Modifier?, enabled: Boolean,
        label: Any?, alwaysShowLabel: Boolean, colors: v1_2?, interactionSource: Any?, composer: q_2, changed: Int,
    ) = composer.draw {
        with(scope as RowScope) {
            NavigationBarItem(selected, { onClick() }, slot(icon)!!, label = slot(label), colors = colors ?: NavigationBarItemDefaults.colors())
        }
    }
}
/** Material 2 Tab (specialised: modifier, enabled, icon, colours and interactionSource are the defaults). */
object H2_2 {
    @JvmStatic fun b(
        selected: Boolean, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, text: Any?, icon: Any?,
        selectedContentColor: Any?, unselectedContentColor: Any?, interactionSource: Any?, composer: q_2, changed: Int,
    ) = composer.draw { Tab(selected, { onClick() }, text = slot(text)) }
}
/** Material 2 TabPosition. */
typealias I2_2 = androidx.compose.material.TabPosition
/** Material 2 TabRowDefaults: a is the instance, a(...) its Indicator(modifier, height, color). */
open class K2_2 {
    fun a(modifier: Modifier?, height: Float, color: Any?, composer: q_2, changed: Int, default: Int) = composer.draw {
        TabRowDefaults.Indicator(
            if (default.given(0)) modifier ?: Modifier else Modifier,
            if (default.given(1)) height.dp else TabRowDefaults.IndicatorHeight,
            if (default.given(2)) colorOf(color) else androidx.compose.material.LocalContentColor.current,
        )
    }
    companion object { @JvmField val a: K2_2 = K2_2() }
}
/** OutlinedTextFieldDefaults: a is the instance, c(...) its colors. */
open class K1_2 {
    companion object {
        @JvmField val a = OutlinedTextFieldDefaults
        @JvmStatic fun c(
            focusedText: Any?, unfocusedText: Any?, cursor: Any?, focusedBorder: Any?, unfocusedBorder: Any?,
            focusedContainer: Any?, unfocusedContainer: Any?, composer: q_2, changed: Int,
        ): R2_2 = composer.compute {
            OutlinedTextFieldDefaults.colors(
                focusedTextColor = colorOf(focusedText), unfocusedTextColor = colorOf(unfocusedText),
                focusedContainerColor = colorOf(focusedContainer), unfocusedContainerColor = colorOf(unfocusedContainer),
                cursorColor = colorOf(cursor), focusedBorderColor = colorOf(focusedBorder), unfocusedBorderColor = colorOf(unfocusedBorder),
            )
        }
    }
}
/** OutlinedTextField (28 arguments); every call leaves label, icons, prefix, suffix, supporting text, error,
 *  transformation, minLines, interactionSource and shape at their defaults. */
object R1_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(
        value: String, onValueChange: (Any?) -> Any?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: Any?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?,
        suffix: Any?, supportingText: Any?, isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?,
        keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?,
        colors: R2_2?, composer: q_2, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) = composer.draw {
        OutlinedTextField(
            value, { onValueChange(it) },
            modifier = if (default.given(2)) modifier ?: Modifier else Modifier,
            textStyle = if (default.given(5)) (textStyle as K_2).style else LocalTextStyle.current,
            placeholder = if (default.given(7)) slot(placeholder) else null,
            keyboardOptions = if (default.given(15)) (keyboardOptions as w.P_2).options else androidx.compose.foundation.text.KeyboardOptions.Default,
            keyboardActions = if (default.given(16)) (keyboardActions as w.O_2).actions else androidx.compose.foundation.text.KeyboardActions.Default,
            singleLine = if (default.given(17)) singleLine else false,
            maxLines = if (default.given(18)) maxLines else if (singleLine) 1 else Int.MAX_VALUE,
            colors = if (default.given(22)) colors!! else OutlinedTextFieldDefaults.colors(),
        )
    }
}
/** TextFieldColors. */
typealias R2_2 = TextFieldColors
/** TopAppBarColors. */
typealias V2_2 = TopAppBarColors
/** TopAppBarDefaults: a is the instance, a(...) its colors. */
@OptIn(ExperimentalMaterial3Api::class)
open class W2_2 {
    companion object {
        @JvmField val a = TopAppBarDefaults
        @JvmStatic fun a(containerColor: Any?, composer: q_2): V2_2 = material.BarDefaults.colors(containerColor, composer)
    }
}
/** TopAppBar. */
object w_2 {
    @JvmStatic fun b(
        title: Any?, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: Any?,
        colors: V2_2?, composer: q_2, changed: Int, default: Int,
    ) = material.Bars.topBar(
        title as ComposableLambda?, modifier, navigationIcon, actions as ComposableLambda?, expandedHeight,
        windowInsets, colors, composer, changed, default,
    )
}
/** Surface(modifier, shape, color, contentColor, tonalElevation, content); every call leaves shape, content colour
 *  and elevation at their defaults. */
object z2 {
    @JvmStatic fun a(
        modifier: Modifier?, shape: Any?, color: Any?, contentColor: Any?, tonalElevation: Float, content: Any?,
        composer: q_2, changed: Int, default: Int,
    ) = composer.draw {
        val background = if (default.given(2)) colorOf(color) else androidx.compose.material3.MaterialTheme.colorScheme.surface
        Surface(
            modifier = if (default.given(0)) modifier ?: Modifier else Modifier,
            color = background,
            contentColor = contentColorFor(background),
            content = slot(content)!!,
        )
    }
}
