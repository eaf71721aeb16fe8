// Stand-in for the compiled Compose set-composite-key-hash helper; only compiled, never run.
package composite

object CompositeKeys { @JvmStatic fun update(keyHash: Int, composer: runtime.Composer, key: Int, setter: Any?) {} }
