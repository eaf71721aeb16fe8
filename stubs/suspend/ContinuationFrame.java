// Joins suspend.ContinuationFrame to the real kotlin.coroutines.jvm.internal.ContinuationImpl.
package suspend;

public abstract class ContinuationFrame extends kotlin.coroutines.jvm.internal.ContinuationImpl { public ContinuationFrame(kotlin.coroutines.Continuation continuation) { super(continuation); } }
