// Joins suspend.SuspendBlock to the real kotlin.coroutines.jvm.internal.SuspendLambda, so coroutines run it.
package suspend;

public abstract class SuspendBlock extends kotlin.coroutines.jvm.internal.SuspendLambda { public SuspendBlock(int arity, kotlin.coroutines.Continuation continuation) { super(arity, continuation); } }
