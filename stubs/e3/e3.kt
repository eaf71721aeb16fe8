// An obfuscated Material icon getter: Icons.Filled.Person.
package e3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person

object l_2 { @JvmStatic fun r(): androidx.compose.ui.graphics.vector.ImageVector = Icons.Filled.Person }
