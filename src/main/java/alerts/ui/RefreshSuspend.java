package alerts.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Suspend block that makes one request through the captured Requester.
 */
public final class RefreshSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester requester;

    public RefreshSuspend(FocusRequester requester, Continuation continuation) {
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
        RefreshSuspend refreshSuspend = (RefreshSuspend) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        refreshSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is checked before request is called.
        ResultKt.throwOnFailure(result);
        this.requester.requestFocus();
        return Unit.INSTANCE;
    }
}
