// Stand-ins for obfuscated Compose ComposeUiNode names (Constructor b, setters d/e/f/g); only compiled, never run.
package r0

/** Node factory. */
open class i_2
/** Node property setter. */
open class h_2
object j_2 {
    @JvmField val b: i_2 = i_2()
    @JvmField val d: h_2 = h_2()
    @JvmField val e: h_2 = h_2()
    @JvmField val f: h_2 = h_2()
    @JvmField val g: h_2 = h_2()
}
