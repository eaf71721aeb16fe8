// Stand-in for an obfuscated Compose foundation helper (a_2.a: background); only compiled, never run.
package androidx.compose.foundation

import androidx.compose.ui.Modifier

object a_2 { @JvmStatic fun a(modifier: Modifier, color: Any?, shape: N1.i_2): Modifier = modifier }
