// A compiled Material icon getter: the user-search icon, Icons.Filled.AccountCircle.
package usericons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle

object UserIcons { @JvmStatic fun invite(): vector.ImageVector = Icons.Filled.AccountCircle }
