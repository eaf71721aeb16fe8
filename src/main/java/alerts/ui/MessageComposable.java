package alerts.ui;

import com.drasaza.alerts.data.MxMessage;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import theme.ChatTheme;

/**
 * kind decides the payload type. 0 needs an MxMessage, and any other kind needs a ComposableLambda; a
 * wrong type throws ClassCastException.
 */
public final class MessageComposable implements Function2<Object, Object, Object> {
    public final int kind;
    public final int changed;
    public final Object payload;

    public MessageComposable(int changed, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (this.kind) {
            case 0:
                num.intValue();
                // Both branches add the lowest bit to the captured flags and ignore the changed
                // value passed in.
                ChatComponents.MessageBubble((MxMessage) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                ChatTheme.render((ComposableLambda) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
