// A real snapshot MutableIntState that is also the H.e0_2 that MainScreenLambda's constructor takes.
package runtime;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntStateHolder implements MutableIntState, H.e0_2 {
    private final MutableIntState state;

    public IntStateHolder(int initial) { state = SnapshotIntStateKt.mutableIntStateOf(initial); }

    @Override public int getIntValue() { return state.getIntValue(); }
    @Override public void setIntValue(int value) { state.setIntValue(value); }
    @Override public Integer getValue() { return state.getIntValue(); }
    @Override public void setValue(Integer value) { state.setIntValue(value); }
    @Override public Integer component1() { return state.getIntValue(); }
    @Override public Function1<Integer, Unit> component2() { return state.component2(); }
}
