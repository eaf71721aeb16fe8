// A compiled Material icon cache: ScreenTextLambda builds Icons.Filled.Refresh into it.
package icons

object IconCache { @JvmField var refresh: androidx.compose.ui.graphics.vector.ImageVector? = null }
