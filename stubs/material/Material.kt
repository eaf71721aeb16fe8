// Material 3 composables under invented names (Icon, CircularProgressIndicator, Text, TopAppBar and its defaults),
// as the compiled-form bodies call them: the argument list ends in the composer and the changed/default flags, and
// bit i of the default mask leaves argument i at its default. Each hands on to the real composable; the obfuscated
// names in E/ use the same pieces. Colours come as packed Longs or Colors, text units as packed Longs.
package material

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.internal.ComposableLambda
import runtime.Composer

/** Whether the default mask leaves argument [bit] as the caller gave it. */
internal fun Int.given(bit: Int) = this and (1 shl bit) == 0

/** A colour given as a Color or as its packed value. */
fun colorOf(value: Any?): Color = if (value is Color) value else Color((value as Long).toULong())

/** A text unit given as its packed value (0 is unspecified). */
fun textUnitOf(packed: Long): TextUnit =
    if (packed == 0L) TextUnit.Unspecified else TextUnit(Float.fromBits(packed.toInt()), TextUnitType(packed and 0xFF_0000_0000L))

/** The packed value of [value] sp. */
fun packedSp(value: Float): Long = 0x1_0000_0000L or (value.toRawBits().toLong() and 0xFFFF_FFFFL)

/**
 * [value] as the function type the caller expects. Unchecked, unlike Kotlin's cast to a function type, which takes a
 * lambda that has several arities (a composable lambda) as only the first.
 */
@Suppress("UNCHECKED_CAST")
fun <T> cast(value: Any?): T = value as T

internal fun slot(content: Any?): (@Composable () -> Unit)? = cast(content)

object IconKt {
    /** Icon(imageVector, contentDescription, modifier, tint). */
    @JvmStatic fun Icon(icon: ImageVector?, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, default: Int) {
        val m = if (default.given(2)) modifier ?: Modifier else Modifier
        composer.draw {
            if (default.given(3)) Icon(icon!!, contentDescription, m, colorOf(tint)) else Icon(icon!!, contentDescription, m)
        }
    }
}

object ProgressIndicators {
    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap); every call leaves the last two at their defaults. */
    @JvmStatic fun circular(modifier: Modifier?, color: Any?, strokeWidth: Number, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, default: Int) {
        composer.draw {
            CircularProgressIndicator(
                if (default.given(0)) modifier ?: Modifier else Modifier,
                if (default.given(1)) colorOf(color) else ProgressIndicatorDefaults.circularColor,
                if (default.given(2)) strokeWidth.toFloat().dp else ProgressIndicatorDefaults.CircularStrokeWidth,
            )
        }
    }
}

object TextComponents {
    /**
     * Text with its 17 arguments. Calls give the modifier, colour, size, weight, family, letter spacing and
     * alignment; font style, decoration, line height, overflow, wrapping, line counts, layout callback and style
     * are left at Text's defaults by every call.
     */
    @JvmStatic fun text(
        text: String, modifier: Modifier?, color: Any?, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        composer.draw {
            Text(
                text,
                modifier = if (default.given(1)) modifier ?: Modifier else Modifier,
                color = if (default.given(2)) colorOf(color) else Color.Unspecified,
                fontSize = if (default.given(3)) textUnitOf(fontSize) else TextUnit.Unspecified,
                fontWeight = if (default.given(5)) fontWeight as FontWeight? else null,
                fontFamily = if (default.given(6)) fontFamily as FontFamily? else null,
                letterSpacing = if (default.given(7)) textUnitOf(letterSpacing) else TextUnit.Unspecified,
                textAlign = if (default.given(9)) (textAlign as L0.i_2).align else null,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
object BarDefaults {
    /** TopAppBarDefaults' expanded height in dp. */
    @JvmField val size: Float = TopAppBarDefaults.TopAppBarExpandedHeight.value
    /** TopAppBarDefaults.topAppBarColors(containerColor). */
    @JvmStatic fun colors(containerColor: Any?, composer: Composer): TopAppBarColors =
        composer.compute { TopAppBarDefaults.topAppBarColors(containerColor = colorOf(containerColor)) }
}

@OptIn(ExperimentalMaterial3Api::class)
object Bars {
    /** TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun topBar(
        title: ComposableLambda?, modifier: Modifier?, navigationIcon: Any?, actions: ComposableLambda?, expandedHeight: Float,
        windowInsets: Any?, colors: Any?, composer: Composer, changed: Int, default: Int,
    ) {
        composer.draw {
            TopAppBar(
                title = slot(title)!!,
                modifier = if (default.given(1)) modifier ?: Modifier else Modifier,
                navigationIcon = if (default.given(2)) slot(navigationIcon)!! else { {} },
                actions = if (default.given(3)) cast(actions) else { {} },
                colors = if (default.given(6)) colors as TopAppBarColors else TopAppBarDefaults.topAppBarColors(),
            )
        }
    }
}
