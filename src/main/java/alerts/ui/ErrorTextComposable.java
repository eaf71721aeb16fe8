package alerts.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import support.LazyColumn;

/**
 * Recomposition lambda for one line of text. kind 0 draws a LazyColumn label, and any other kind
 * draws a heading.
 */
public final class ErrorTextComposable implements Function2<Object, Object, Object> {
    public final int kind;
    public final String text;
    public final int flags;

    public ErrorTextComposable(String text, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int kind = this.kind;
        int flags = this.flags;
        String text = this.text;
        switch (kind) {
            case 0:
                // The captured flags are used with the lowest bit set. The incoming changed value
                // is only type-checked.
                LazyColumn.label(text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                ChatComponents.Heading(text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
