// Joins the compiled (obfuscated) p2.o_2.a to the real kotlin.Unit.
package p2

object o_2 { @JvmField val a: Unit = Unit }
