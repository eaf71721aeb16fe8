package alerts.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition lambda for StatusPanel. It replays the captured arguments in the same order.
 */
public final class DialogComposable implements Function2<Object, Object, Object> {
    public final String title;
    public final List items;
    public final boolean list;
    public final boolean checked;
    public final Function1 listState;
    public final Function1 callback;
    public final Function0 onDone;
    public final int changed;

    public DialogComposable(String title, List items, boolean list, boolean checked, Function1 listState, Function1 callback, Function0 onDone, int changed) {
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
        ChatComponents.StatusPanel(this.title, this.items, this.list, this.checked, this.listState, this.callback, this.onDone, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
