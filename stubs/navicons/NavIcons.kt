// A compiled Material icon cache: ScreenTextLambda builds AutoMirrored.Filled.ArrowBack into it.
package navicons

object NavIcons { @JvmField var arrowBack: androidx.compose.ui.graphics.vector.ImageVector? = null }
