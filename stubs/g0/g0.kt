// Stand-in for an obfuscated Compose ImageVector; only compiled, never run.
package g0

open class d_2
