// Stand-in for an obfuscated Compose TextStyle and its compiled copy (a, with a default mask); only compiled, never run.
package A0

open class K_2 {
    companion object {
        @JvmStatic fun a(
            style: K_2, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
            p6: Int, lineHeight: Long, p8: Any?, p9: Any?, mask: Int,
        ): K_2 = style
    }
}
