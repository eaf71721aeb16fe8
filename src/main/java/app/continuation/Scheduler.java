package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;

public interface Scheduler {
    Object waitAndRun(long callId, long maxTime, Continuation waitForDispatch);

    long computeDelay(long errorCode, long baseDelay, int retries);

    /**
     * By default there is no limit: 0 is returned whatever the error code or retry count.
     */
    default long getLimit(long errorCode, int retries) {
        return 0L;
    }

    /**
     * The default never suspends and ignores the continuation. It always returns a boxed Long
     * holding 0.
     */
    default Object loadDefault(long callId, Continuation continuation) {
        return Boxing.boxLong(0L);
    }
}
