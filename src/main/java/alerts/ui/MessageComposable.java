package alerts.ui;

import com.drasaza.alerts.data.MxMessage;
import composable.LambdaHolder;
import kotlin.Unit;
import functions.ComposableLambda2;
import androidx.compose.runtime.Composer;
import runtime.ComposerNodes;
import theme.ChatTheme;

/**
 * kind decides the payload type. 0 needs an MxMessage, and any other kind needs a LambdaHolder; a
 * wrong type throws ClassCastException.
 */
public final class MessageComposable implements ComposableLambda2 {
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
                ChatComponents.MessageBubble((MxMessage) this.payload, composer, ComposerNodes.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                ChatTheme.render((LambdaHolder) this.payload, composer, ComposerNodes.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
