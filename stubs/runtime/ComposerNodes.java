// updateFlags is joined to the real Compose androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags.
// invalidApplier and applyUpdate are stand-ins for compiled Compose runtime helpers (for ScreenTextLambda.kt's
// stand-in Composer); only compiled, never run.
package runtime;

public final class ComposerNodes {
    private ComposerNodes() {}
    public static int updateFlags(int flags) { return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags); }
    public static void invalidApplier() {}
    public static void applyUpdate(Object setter, Composer composer, Object value) {}
}
