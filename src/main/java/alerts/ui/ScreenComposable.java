package alerts.ui;

import app.alerts.ui.ConversationState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition lambda for ChatScreen that captures the state, the label and the flags of the
 * original call.
 */
public final class ScreenComposable implements Function2<Object, Object, Object> {
    public final int kind;
    public final ConversationState state;
    public final int flags;
    public final String label;

    public ScreenComposable(ConversationState conversationState, String label, int flags, int kind) {
        this.kind = kind;
        this.state = conversationState;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = this.flags;
        int kind = this.kind;
        ConversationState conversationState = this.state;
        // The stored flags go on with their lowest bit set. The flags passed in at call time are
        // not used.
        int forcedFlags = changed | 1;
        String label = this.label;
        // Every kind makes the same ChatScreen call, so kind has no effect here.
        switch (kind) {
            case 0:
                ChatComponents.ChatScreen(conversationState, label, composer, RecomposeScopeImplKt.updateChangedFlags(forcedFlags));
                return Unit.INSTANCE;
            case 1:
                ChatComponents.ChatScreen(conversationState, label, composer, RecomposeScopeImplKt.updateChangedFlags(forcedFlags));
                return Unit.INSTANCE;
            case 2:
                ChatComponents.ChatScreen(conversationState, label, composer, RecomposeScopeImplKt.updateChangedFlags(forcedFlags));
                return Unit.INSTANCE;
            case 3:
                ChatComponents.ChatScreen(conversationState, label, composer, RecomposeScopeImplKt.updateChangedFlags(forcedFlags));
                return Unit.INSTANCE;
            default:
                ChatComponents.ChatScreen(conversationState, label, composer, RecomposeScopeImplKt.updateChangedFlags(forcedFlags));
                return Unit.INSTANCE;
        }
    }
}
