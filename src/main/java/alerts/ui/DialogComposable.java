package alerts.ui;

import kotlin.Unit;
import functions.Callback;
import functions.Callback0;
import functions.ComposableLambda2;
import java.util.List;
import androidx.compose.runtime.Composer;
import runtime.ComposerNodes;

/**
 * Recomposition lambda for StatusPanel. It replays the captured arguments in the same order.
 */
public final class DialogComposable implements ComposableLambda2 {
    public final String title;
    public final List items;
    public final boolean list;
    public final boolean checked;
    public final Callback listState;
    public final Callback callback;
    public final Callback0 onDone;
    public final int changed;

    public DialogComposable(String title, List items, boolean list, boolean checked, Callback listState, Callback callback, Callback0 onDone, int changed) {
        this.title = title;
        this.items = items;
        this.list = list;
        this.checked = checked;
        this.listState = listState;
        this.callback = callback;
        this.onDone = onDone;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Uses the captured changed flags with the lowest bit set.
        ChatComponents.StatusPanel(this.title, this.items, this.list, this.checked, this.listState, this.callback, this.onDone, (Composer) composerArg, ComposerNodes.updateFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
