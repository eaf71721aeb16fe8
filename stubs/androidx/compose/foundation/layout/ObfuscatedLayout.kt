// Obfuscated Compose layout-modifier helpers (b_2: padding, c_2: fillMaxWidth and sizes), in dp.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import material.given

/** h padding(all), i padding(horizontal, vertical), k padding(start, top, end, bottom) with a default mask. */
object b_2 {
    @JvmStatic fun h(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)
    @JvmStatic fun i(modifier: Modifier, horizontal: Number, vertical: Number): Modifier =
        modifier.padding(horizontal.toFloat().dp, vertical.toFloat().dp)
    @JvmStatic fun k(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier.padding(
        if (mask.given(0)) start.dp else 0.dp, if (mask.given(1)) top.dp else 0.dp,
        if (mask.given(2)) end.dp else 0.dp, if (mask.given(3)) bottom.dp else 0.dp,
    )
}
/** a fillMaxWidth, f size, i width, b height. */
object c_2 {
    @JvmField val a: Modifier = Modifier.fillMaxWidth()
    @JvmStatic fun f(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)
    @JvmStatic fun i(modifier: Modifier, width: Number): Modifier = modifier.width(width.toFloat().dp)
    @JvmStatic fun b(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)
}
