// The compiled Compose ImageVector builder under an invented name (24 dp, a 24 by 24 viewport, as the Material
// icons are built).
package vector

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class ImageVectorBuilder(name: String, autoMirror: Boolean) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)
    fun build(): ImageVector = builder.build()
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun addPath(builder: ImageVectorBuilder, nodes: List<*>, brush: graphics.SolidBrush) {
            builder.builder.addPath(nodes as List<PathNode>, fill = brush.brush)
        }
    }
}
