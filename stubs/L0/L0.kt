// Stand-in for an obfuscated Compose text-style value (TextAlign); only compiled, never run.
package L0

open class i_2(value: Int)
