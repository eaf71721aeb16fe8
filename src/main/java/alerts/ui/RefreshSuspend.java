package alerts.ui;

import concurrent.Scope;
import core.Unit;
import coroutine.Continuation;
import functions.ComposableLambda2;
import input.Requester;
import support.Results;
import suspend.SuspendBlock;

/**
 * Suspend block that makes one request through the captured Requester.
 */
public final class RefreshSuspend extends SuspendBlock implements ComposableLambda2 {
    public final Requester requester;

    public RefreshSuspend(Requester requester, Continuation continuation) {
        super(2, continuation);
        this.requester = requester;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RefreshSuspend(this.requester, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance is made on each call and run at once, so no state carries over from one
        // call to the next.
        RefreshSuspend refreshSuspend = (RefreshSuspend) create((Scope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        refreshSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is checked before request is called.
        Results.checkResult(result);
        this.requester.request();
        return Unit.INSTANCE;
    }
}
