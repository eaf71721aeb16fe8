// An obfuscated Compose foundation helper: a_2.a is Modifier.background(color, shape).
package androidx.compose.foundation

import androidx.compose.ui.Modifier

object a_2 { @JvmStatic fun a(modifier: Modifier, color: Any?, shape: androidx.compose.ui.graphics.Shape): Modifier = modifier.background(material.colorOf(color), shape) }
