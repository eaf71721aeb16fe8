package alerts.ui;

import core.Unit;
import functions.ComposableLambda2;
import runtime.Composer;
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
        // The flags come before the composer in this call, which is the reverse of the order used
        // by the other screens.
        ChatComponents.ConnectingNotice(ComposerNodes.updateFlags(this.changed | 1), (Composer) composerArg);
        return Unit.INSTANCE;
    }
}
