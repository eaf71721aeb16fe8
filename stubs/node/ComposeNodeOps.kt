// Stand-in for the compiled Compose ComposeUiNode constructor and property setters; only compiled, never run.
package node

object ComposeNodeOps {
    @JvmField val nodeFactory: Any? = null
    @JvmField val setMeasurePolicy: Any? = null
    @JvmField val setLocals: Any? = null
    @JvmField val setKeyHash: Any? = null
    @JvmField val setModifier: Any? = null
}
