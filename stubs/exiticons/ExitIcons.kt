// A compiled Material icon getter: the logout icon, Icons.AutoMirrored.Filled.ExitToApp.
package exiticons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp

object ExitIcons { @JvmStatic fun logout(): vector.ImageVector = Icons.AutoMirrored.Filled.ExitToApp }
