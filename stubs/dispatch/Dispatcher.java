// Stand-in for the missing dispatch.Dispatcher: only the members that DispatchPairFrame and DispatchSingleFrame call.
package dispatch;

public interface Dispatcher {
    Object dispatchPair(long first, long second, kotlin.coroutines.Continuation continuation);
    Object dispatchSingle(long value, kotlin.coroutines.Continuation continuation);
}
