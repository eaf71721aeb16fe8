package alerts.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.text.StringsKt;

/**
 * kind 0 hands value to the callback as a String.
 */
public final class TextFieldAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Object value;

    public TextFieldAction(int kind, Function1 callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.callback.invoke((String) this.value);
                return unit;
            // Any other kind treats value as a state holder of text. It trims the text and sends
            // it only when something is left.
            default:
                MutableState mutableStateHolder = (MutableState) this.value;
                String input = (String) mutableStateHolder.getValue();
                String trimmed = StringsKt.trim(input).toString();
                if (trimmed.length() > 0) {
                    this.callback.invoke(trimmed);
                    // The field is cleared only after the callback returns. If the callback
                    // throws, the typed text stays.
                    mutableStateHolder.setValue("");
                }
                return unit;
        }
    }
}
