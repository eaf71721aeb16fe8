package app.continuation;

import kotlin.coroutines.Continuation;
import dispatch.Dispatcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for dispatchSingle. It keeps the resume value and the state label between the
 * suspension and the resume.
 */
public final class DispatchSingleFrame extends ContinuationImpl {
    public Object result;
    public int label;
    public final Dispatcher dispatcher;

    public DispatchSingleFrame(Dispatcher dispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.result = resumeValue;
        // marks the frame as resumed before re-entering the suspended call
        this.label |= Integer.MIN_VALUE;
        // Zero goes in for the numeric argument, and this same frame goes in as the continuation,
        // so the callee gets back the frame it suspended with.
        return this.dispatcher.dispatchSingle(0L, this);
    }
}
