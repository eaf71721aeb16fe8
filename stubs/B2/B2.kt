// Joins the compiled (obfuscated) Kotlin function types B2.* to the real kotlin FunctionN types.
// a_2, f and g_2 keep the renamed method (b, d, c) that the files override; invoke calls it.
package B2

interface a_2 : () -> Any? { fun b(): Any?; override fun invoke(): Any? = b() }
typealias c_2 = (Any?) -> Any?
typealias e_2 = (Any?, Any?) -> Any?
interface f : (Any?, Any?, Any?) -> Any? { fun d(p1: Any?, p2: Any?, p3: Any?): Any?; override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = d(p1, p2, p3) }
interface g_2 : (Any?, Any?, Any?, Any?) -> Any? { fun c(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?; override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = c(p1, p2, p3, p4) }
