// Obfuscated Compose ComposeUiNode names: the node Constructor (j_2.b) and the SetModifier (d),
// SetResolvedCompositionLocals (e), SetMeasurePolicy (f) and SetCompositeKeyHash (g) setters (node.ComposeNodeOps).
package r0

import node.ComposeNodeOps

/** Node factory. */
typealias i_2 = () -> Any?
/** Node property setter. */
typealias h_2 = Function2<*, *, *>
object j_2 {
    @JvmField val b: i_2 = ComposeNodeOps.nodeFactory
    @JvmField val d: h_2 = ComposeNodeOps.setModifier
    @JvmField val e: h_2 = ComposeNodeOps.setLocals
    @JvmField val f: h_2 = ComposeNodeOps.setMeasurePolicy
    @JvmField val g: h_2 = ComposeNodeOps.setKeyHash
}
