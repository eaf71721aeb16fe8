package alerts.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition lambda for ConnectingNotice. It only needs the captured flags.
 */
public final class ErrorComposable implements Function2<Object, Object, Object> {
    public final int changed;

    public ErrorComposable(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Composer first, then the flags, as for the other screens.
        ChatComponents.ConnectingNotice((Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
