// Stand-in for a compiled Material icon getter; only compiled, never run.
package exiticons

object ExitIcons { @JvmStatic fun logout(): vector.ImageVector = vector.ImageVector() }
