package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for Scheduler.waitAndRun. savedOwner, savedP0 and savedP1 are kept here so
 * they live across the suspension.
 */
public final class WaitAndRunFrame extends ContinuationImpl {
    public Scheduler savedOwner;
    public long savedP0;
    public long savedP1;
    public Object result;
    public int label;
    public final Scheduler owner;

    public WaitAndRunFrame(Scheduler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        this.result = resumeValue;
        // marks the frame as resumed before re-entering the suspended call
        this.label |= Integer.MIN_VALUE;
        // Both longs are passed as zero. The owner is the node captured at construction, not
        // savedOwner.
        return this.owner.waitAndRun(0L, 0L, this);
    }
}
