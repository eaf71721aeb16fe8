// The obfuscated Compose TextStyle as the compiled-form bodies read it from E.U2_2.a (K_2 holds the real style) and
// its compiled copy (a, with a default mask over TextStyle.copy's 24 arguments: bit 0 colour, 1 size, 2 weight,
// 5 family, 7 letter spacing, 17 line height; calls leave the others at the style's own values).
package A0

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import material.colorOf
import material.given
import material.textUnitOf

open class K_2(@JvmField val style: TextStyle) {
    companion object {
        @JvmStatic fun a(
            style: K_2, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
            p6: Int, lineHeight: Long, p8: Any?, p9: Any?, mask: Int,
        ): K_2 = with(style.style) {
            K_2(copy(
                color = if (mask.given(0)) colorOf(color) else this.color,
                fontSize = if (mask.given(1)) textUnitOf(fontSize) else this.fontSize,
                fontWeight = if (mask.given(2)) fontWeight as FontWeight? else this.fontWeight,
                fontFamily = if (mask.given(5)) fontFamily as FontFamily? else this.fontFamily,
                letterSpacing = if (mask.given(7)) textUnitOf(letterSpacing) else this.letterSpacing,
                lineHeight = if (mask.given(17)) textUnitOf(lineHeight) else this.lineHeight,
            ))
        }
    }
}
