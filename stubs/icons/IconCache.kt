// Stand-in for compiled Material icon getters and their lazily built cache; only compiled, never run.
package icons

object IconCache { @JvmField var refresh: vector.ImageVector? = null; @JvmStatic fun add(): vector.ImageVector = vector.ImageVector() }
