// Stand-ins for obfuscated Compose layout-modifier helpers (b_2: padding, c_2: fillMaxWidth and sizes);
// only compiled, never run.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** h padding(all), i padding(horizontal, vertical), k padding(start, top, end, bottom) with a default mask. */
object b_2 {
    @JvmStatic fun h(modifier: Modifier, all: Number): Modifier = modifier
    @JvmStatic fun i(modifier: Modifier, horizontal: Number, vertical: Number): Modifier = modifier
    @JvmStatic fun k(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier
}
/** a fillMaxWidth, f size, i width, b height. */
object c_2 {
    @JvmField val a: Modifier = Modifier
    @JvmStatic fun f(modifier: Modifier, size: Number): Modifier = modifier
    @JvmStatic fun i(modifier: Modifier, width: Number): Modifier = modifier
    @JvmStatic fun b(modifier: Modifier, height: Number): Modifier = modifier
}
