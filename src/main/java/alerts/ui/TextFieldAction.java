package alerts.ui;

import kotlin.Unit;
import functions.Callback;
import functions.Callback0;
import androidx.compose.runtime.MutableState;
import kotlin.text.StringsKt;

/**
 * kind 0 hands value to the callback as a String.
 */
public final class TextFieldAction implements Callback0 {
    public final int kind;
    public final Callback callback;
    public final Object value;

    public TextFieldAction(int kind, Callback callback, Object value) {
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
