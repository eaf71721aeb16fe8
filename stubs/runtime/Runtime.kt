// The Compose runtime under the invented names that ScreenTextLambda, StatusTextComposable and ScaffoldComposable
// call: a Composer that hands each call on to the real composer it wraps (H.q_2, the obfuscated names, extends it,
// so one wrapper serves every compiled-form body), the node applier, a vector path builder and the state interfaces.
package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi

/** The real [composer] under the names the compiled-form bodies call. */
open class Composer(@JvmField val composer: androidx.compose.runtime.Composer) {
    @OptIn(InternalComposeApi::class)
    val compoundKeyHash: Int get() = composer.compoundKeyHash
    val applier: Any? get() = composer.applier
    val inserting: Boolean get() = composer.inserting
    fun skipping(): Boolean = composer.skipping
    fun isSkipping(): Boolean = composer.skipping
    fun skipToGroupEnd() = composer.skipToGroupEnd()
    fun skipGroup() = composer.skipToGroupEnd()
    fun currentCompositionLocalMap(): Any? = composer.currentCompositionLocalMap
    fun startReusableNode() = composer.startReusableNode()
    @Suppress("UNCHECKED_CAST")
    fun createNode(factory: Any?) = composer.createNode(factory as () -> Any?)
    fun useNode() = composer.useNode()
    fun rememberedValue(): Any? = composer.rememberedValue()
    /** Ends a node (true) or a replace group (false). */
    fun end(node: Boolean) = if (node) composer.endNode() else composer.endReplaceGroup()

    /** Runs [content], a real composable, on this composer. */
    @Suppress("UNCHECKED_CAST")
    fun draw(content: @Composable () -> Unit) {
        ((content as Any) as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /** Runs [content], a real composable that returns a value, on this composer. */
    @Suppress("UNCHECKED_CAST")
    fun <T> compute(content: @Composable () -> T): T =
        ((content as Any) as (androidx.compose.runtime.Composer, Int) -> T)(composer, 0)
}

/** Vector path builder: the real PathBuilder ([kind] is the compiled call's unused default mask). */
class PathBuilder(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val builder = androidx.compose.ui.graphics.vector.PathBuilder()
    val nodes get() = builder.nodes
    fun moveTo(x: Float, y: Float) { builder.moveTo(x, y) }
    fun lineTo(x: Float, y: Float) { builder.lineTo(x, y) }
    fun lineToRelative(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }
    fun horizontalLineTo(x: Float) { builder.horizontalLineTo(x) }
    fun horizontalLineToRelative(dx: Float) { builder.horizontalLineToRelative(dx) }
    fun verticalLineTo(y: Float) { builder.verticalLineTo(y) }
    fun verticalLineToRelative(dy: Float) { builder.verticalLineToRelative(dy) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { builder.curveTo(x1, y1, x2, y2, x3, y3) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun close() { builder.close() }
}

/** State read through getValue(). */
interface ValueState { fun getValue(): Any? }

/** MutableState as StatusTextComposable and ScaffoldComposable take it; they hand it on as an H.e0_2. */
interface MutableStateHolder : ValueState, H.e0_2
