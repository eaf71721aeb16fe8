// Stand-ins for Compose runtime internals under invented names (a Composer read through calls such as
// skipping() and end(true), the node applier, a path builder, State/MutableState read through getValue());
// only compiled, never run.
package runtime

/** Composer as ScreenTextLambda.kt, StatusTextComposable and ScaffoldComposable call it. */
open class Composer {
    val compoundKeyHash: Int = 0
    val applier: Any? = null
    val inserting: Boolean = false
    fun skipping(): Boolean = false
    fun isSkipping(): Boolean = false
    fun skipToGroupEnd() {}
    fun skipGroup() {}
    fun currentCompositionLocalMap(): Any? = null
    fun startReusableNode() {}
    fun createNode(factory: Any?) {}
    fun useNode() {}
    fun rememberedValue(): Any? = null
    fun end(node: Boolean) {}
}

/** Applier of layout nodes. */
interface NodeApplier

/** Vector path builder. */
open class PathBuilder(kind: Int) {
    val nodes: List<Any?> = emptyList()
    fun moveTo(x: Float, y: Float) {}
    fun lineTo(x: Float, y: Float) {}
    fun lineToRelative(dx: Float, dy: Float) {}
    fun horizontalLineTo(x: Float) {}
    fun horizontalLineToRelative(dx: Float) {}
    fun verticalLineTo(y: Float) {}
    fun verticalLineToRelative(dy: Float) {}
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {}
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {}
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {}
    fun close() {}
}

/** State read through getValue(). */
interface ValueState { fun getValue(): Any? }

/** MutableState in the compile-only StatusTextComposable and ScaffoldComposable, which hand it on as an H.e0_2. */
interface MutableStateHolder : ValueState, H.e0_2
