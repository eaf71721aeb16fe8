package app.continuation;

import kotlin.coroutines.Continuation;
import dispatch.Dispatcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for dispatchPair. It keeps the resume value and the state label between the
 * suspension and the resume.
 */
public final class DispatchPairFrame extends ContinuationImpl {
    public Object result;
    public int label;
    public final Dispatcher dispatcher;

    public DispatchPairFrame(Dispatcher dispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.result = resumeValue;
        // marks the frame as resumed before re-entering the suspended call
        this.label |= Integer.MIN_VALUE;
        // Zeros go in for both numeric arguments, and this same frame goes in as the continuation,
        // so the callee gets back the frame it suspended with.
        return this.dispatcher.dispatchPair(0L, 0L, this);
    }
}
