// Stand-ins for obfuscated Compose foundation-text names (KeyboardOptions P_2, KeyboardActions O_2); only compiled, never run.
package w

open class P_2(p0: Int, p1: Int, mask: Int)
open class O_2(p0: Any?, p1: Any?, mask: Int)
