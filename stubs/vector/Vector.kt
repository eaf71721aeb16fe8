// Stand-ins for Compose vector-graphics names under invented names (ImageVector and its builder);
// only compiled, never run.
package vector

open class ImageVector
open class ImageVectorBuilder(name: String, autoMirror: Boolean) {
    fun build(): ImageVector = ImageVector()
    companion object { @JvmStatic fun addPath(builder: ImageVectorBuilder, nodes: List<*>, brush: Any?) {} }
}
object VectorDefaults { @JvmField val defaultFillType: Int = 0 }
