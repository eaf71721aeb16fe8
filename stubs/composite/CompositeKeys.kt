// The compiled Compose set-composite-key-hash step of a layout node (ScreenTextLambda.kt's name for it).
package composite

object CompositeKeys {
    @JvmStatic fun update(keyHash: Int, composer: runtime.Composer, key: Int, setter: Any?) =
        runtime.ComposerNodes.setKeyHash(keyHash, composer, key, setter)
}
