// Stand-ins for obfuscated, name-mangled Material 3 composables and defaults; only compiled, never run.
// Each function takes the compiled argument list, ending in the composer and the changed/default flags.
package E

import H.q_2
import androidx.compose.ui.Modifier

/** Text (b, 21 arguments) and LocalTextStyle (a). */
object U2_2 {
    @JvmField val a: Any? = null
    @JvmStatic fun b(
        text: String, modifier: Modifier?, color: Any?, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
        composer: q_2, changed: Int, changed1: Int, default: Int,
    ) {}
}
/** Icon. */
object D0_2 {
    @JvmStatic fun a(icon: Any?, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: q_2, changed: Int, default: Int) {}
}
/** CircularProgressIndicator. */
object Y1_2 {
    @JvmStatic fun a(modifier: Modifier?, color: Any?, strokeWidth: Float, trackColor: Any?, strokeCap: Int, composer: q_2, changed: Int, default: Int) {}
}
/** HorizontalDivider (c), IconButton (g), FilledIconButton (d), NavigationBarItemDefaults.colors (h). */
object I0_2 {
    @JvmStatic fun c(modifier: Modifier?, thickness: Float, color: Any?, composer: q_2, changed: Int, default: Int) {}
    @JvmStatic fun g(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?,
        p8: Any?, content: Any?, composer: q_2, changed: Int,
    ) {}
    @JvmStatic fun d(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, p3: Any?, p4: Any?, content: Any?, composer: q_2,
        changed: Int, default: Int,
    ) {}
    @JvmStatic fun h(selectedIcon: Any?, selectedText: Any?, indicator: Any?, unselectedIcon: Any?, unselectedText: Any?, composer: q_2): v1_2 = v1_2()
}
/** NavigationBarItemColors. */
open class v1_2
/** NavigationBarItem. */
object G1_2 {
    @JvmStatic fun b(
        scope: Any?, selected: Boolean, onClick: () -> Any?, icon: Any?, modifier: Modifier?, enabled: Boolean,
        label: Any?, alwaysShowLabel: Boolean, colors: v1_2?, interactionSource: Any?, composer: q_2, changed: Int,
    ) {}
}
/** Tab. */
object H2_2 {
    @JvmStatic fun b(
        selected: Boolean, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, text: Any?, icon: Any?,
        selectedContentColor: Any?, unselectedContentColor: Any?, interactionSource: Any?, composer: q_2, changed: Int,
    ) {}
}
/** TabPosition. */
open class I2_2
/** TabRowDefaults: a is the instance, a(...) its indicator. */
open class K2_2 {
    fun a(modifier: Modifier?, height: Float, color: Any?, composer: q_2, changed: Int, default: Int) {}
    companion object { @JvmField val a: K2_2 = K2_2() }
}
/** OutlinedTextFieldDefaults: a is the instance, c(...) its colors. */
open class K1_2 {
    companion object {
        @JvmField val a: K1_2 = K1_2()
        @JvmStatic fun c(
            focusedText: Any?, unfocusedText: Any?, cursor: Any?, focusedBorder: Any?, unfocusedBorder: Any?,
            focusedContainer: Any?, unfocusedContainer: Any?, composer: q_2, changed: Int,
        ): R2_2 = R2_2()
    }
}
/** OutlinedTextField (28 arguments). */
object R1_2 {
    @JvmStatic fun a(
        value: String, onValueChange: (Any?) -> Any?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: Any?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?,
        suffix: Any?, supportingText: Any?, isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?,
        keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?,
        colors: R2_2?, composer: q_2, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) {}
}
/** TextFieldColors. */
open class R2_2
/** TopAppBarColors. */
open class V2_2
/** TopAppBarDefaults: a is the instance (height), a(...) its colors. */
open class W2_2 {
    companion object {
        @JvmField val a: W2_2 = W2_2()
        @JvmStatic fun a(containerColor: Any?, composer: q_2): V2_2 = V2_2()
    }
}
/** TopAppBar. */
object w_2 {
    @JvmStatic fun b(
        title: Any?, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: Any?,
        colors: V2_2?, composer: q_2, changed: Int, default: Int,
    ) {}
}
/** Surface. */
object z2 {
    @JvmStatic fun a(
        modifier: Modifier?, shape: Any?, color: Any?, contentColor: Any?, tonalElevation: Float, content: Any?,
        composer: q_2, changed: Int, default: Int,
    ) {}
}
