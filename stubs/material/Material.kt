// Stand-ins for compiled Material 3 composables under invented names (Icon, CircularProgressIndicator, Text,
// TopAppBar and its defaults), taking the stand-in runtime.Composer and the changed/default flags; only
// compiled, never run.
package material

import androidx.compose.ui.Modifier
import composable.LambdaHolder
import runtime.Composer

object IconKt {
    @JvmStatic fun Icon(icon: vector.ImageVector?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {}
}
object ProgressIndicators {
    @JvmStatic fun circular(modifier: Modifier?, color: Long, strokeWidth: Number, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, default: Int) {}
}
object TextComponents {
    @JvmStatic fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {}
}
object BarDefaults {
    @JvmField val size: Float = 0f
    @JvmStatic fun colors(containerColor: Long, composer: Composer): Any? = null
}
object Bars {
    @JvmStatic fun topBar(
        title: LambdaHolder?, modifier: Modifier?, navigationIcon: Any?, actions: LambdaHolder?, expandedHeight: Float,
        windowInsets: Any?, colors: Any?, composer: Composer, changed: Int, default: Int,
    ) {}
}
