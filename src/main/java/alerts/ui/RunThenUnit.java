package alerts.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped action and reports Unit to the caller.
 */
public final class RunThenUnit implements Function0 {
    public final int kind;
    public final Function0 action;

    public RunThenUnit(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every kind, including unknown ones, does the same thing: it runs the action once and
        // returns Unit.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return unit;
            case 1:
                this.action.invoke();
                return unit;
            case 2:
                this.action.invoke();
                return unit;
            default:
                this.action.invoke();
                return unit;
        }
    }
}
