// Stand-in for an obfuscated Material icon getter; only compiled, never run.
package e3

object l_2 { @JvmStatic fun r(): g0.d_2 = g0.d_2() }
