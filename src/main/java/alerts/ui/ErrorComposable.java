package alerts.ui;

import kotlin.Unit;
import functions.ComposableLambda2;
import androidx.compose.runtime.Composer;
import runtime.ComposerNodes;

/**
 * Recomposition lambda for ConnectingNotice. It only needs the captured flags.
 */
public final class ErrorComposable implements ComposableLambda2 {
    public final int changed;

    public ErrorComposable(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Composer first, then the flags, as for the other screens.
        ChatComponents.ConnectingNotice((Composer) composerArg, ComposerNodes.updateFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
