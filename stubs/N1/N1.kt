// Stand-in for an obfuscated Compose Shape; only compiled, never run.
package N1

open class i_2
