// Stand-in for a compiled Material icon cache; only compiled, never run.
package navicons

object NavIcons { @JvmField var arrowBack: vector.ImageVector? = null }
