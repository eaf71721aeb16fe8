package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for Scheduler.loadDefault. savedOwner and savedP0 are kept here so they
 * live across the suspension.
 */
public final class LoadDefaultFrame extends ContinuationImpl {
    public Scheduler savedOwner;
    public long savedP0;
    public Object result;
    public int label;
    public final Scheduler owner;

    public LoadDefaultFrame(Scheduler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.result = resumeValue;
        // marks the frame as resumed before re-entering the suspended call
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadDefault on the node captured at construction, with a zero id and this
        // frame as its continuation.
        return this.owner.loadDefault(0L, this);
    }
}
