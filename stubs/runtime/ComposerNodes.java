// invalidApplier and applyUpdate are the compiled Compose runtime helpers that ScreenTextLambda.kt's layout node
// calls (ComposablesKt.invalidApplier and Updater.set), on the real composer.
package runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposerNodes {
    private ComposerNodes() {}

    public static void invalidApplier() { androidx.compose.runtime.ComposablesKt.invalidApplier(); }

    /** Updater.set: applies [value] to the node through [setter] when inserting or when the value changed. */
    @SuppressWarnings("unchecked")
    public static void applyUpdate(Object setter, Composer composer, Object value) {
        androidx.compose.runtime.Composer real = composer.composer;
        if (real.getInserting() || !java.util.Objects.equals(real.rememberedValue(), value)) {
            real.updateRememberedValue(value);
            real.apply(value, (Function2<Object, Object, Unit>) setter);
        }
    }

    /** The set-composite-key-hash step of a layout node: remembers [keyHash] and applies [key] through [setter]. */
    @SuppressWarnings("unchecked")
    public static void setKeyHash(int keyHash, Composer composer, int key, Object setter) {
        composer.composer.updateRememberedValue(keyHash);
        composer.composer.apply(key, (Function2<Object, Object, Unit>) setter);
    }
}
