// Obfuscated Compose foundation-text names: KeyboardOptions (P_2: capitalization, imeAction, default mask over
// KeyboardOptions' 7 arguments, bit 0 capitalization and 3 imeAction) and KeyboardActions (O_2: onDone, onGo,
// default mask over its 6 actions).
package w

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import material.given

/** Capitalizations and IME actions by their values: -1 Unspecified, then 0, 1, 2, ... */
private val capitalizations = listOf(KeyboardCapitalization.Unspecified, KeyboardCapitalization.None,
    KeyboardCapitalization.Characters, KeyboardCapitalization.Words, KeyboardCapitalization.Sentences)
private val imeActions = listOf(ImeAction.Unspecified, ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search,
    ImeAction.Send, ImeAction.Previous, ImeAction.Next, ImeAction.Done)

open class P_2(capitalization: Int, imeAction: Int, mask: Int) {
    val options = KeyboardOptions(
        capitalization = if (mask.given(0)) capitalizations[capitalization + 1] else KeyboardCapitalization.Unspecified,
        imeAction = if (mask.given(3)) imeActions[imeAction + 1] else ImeAction.Unspecified,
    )
}
@Suppress("UNCHECKED_CAST")
open class O_2(onDone: Any?, onGo: Any?, mask: Int) {
    val actions = KeyboardActions(
        onDone = if (mask.given(0)) onDone as (KeyboardActionScope.() -> Unit)? else null,
        onGo = if (mask.given(1)) onGo as (KeyboardActionScope.() -> Unit)? else null,
    )
}
