// Stand-in for a compiled Material icon getter; only compiled, never run.
package usericons

object UserIcons { @JvmStatic fun invite(): vector.ImageVector = vector.ImageVector() }
