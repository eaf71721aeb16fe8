// Stand-in for the missing app.continuation.SchedulerNode: only the members the ResumeWith frames call.
package app.continuation;

public class SchedulerNode {
    public Object waitAndRun(long callId, long maxTime, kotlin.coroutines.Continuation continuation) { return null; }
    public Object loadDefault(long callId, kotlin.coroutines.Continuation continuation) { return null; }
}
