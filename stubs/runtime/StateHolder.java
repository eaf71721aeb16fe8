// A real snapshot MutableState that the compiled-form bodies also read under their names (H.e0_2, H.Z0_2,
// runtime.MutableStateHolder and ValueState): Java, because one getValue() has to serve the Kotlin property of
// MutableState and the getters of those interfaces.
package runtime;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateHolder<T> implements MutableState<T>, MutableStateHolder {
    private final MutableState<T> state;

    public StateHolder(T initial) {
        state = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override public T getValue() { return state.getValue(); }
    @Override public void setValue(T value) { state.setValue(value); }
    @Override public T component1() { return state.getValue(); }
    @Override public Function1<T, Unit> component2() { return state.component2(); }
}
