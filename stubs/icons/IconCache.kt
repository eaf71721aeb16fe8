// Compiled Material icon getters: the cache that ScreenTextLambda fills with Icons.Filled.Refresh, and Icons.Filled.Add.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add

object IconCache { @JvmField var refresh: vector.ImageVector? = null; @JvmStatic fun add(): vector.ImageVector = Icons.Filled.Add }
