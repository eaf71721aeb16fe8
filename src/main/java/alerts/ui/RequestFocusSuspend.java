package alerts.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Suspend block that requests focus through the captured FocusRequester.
 */
public final class RequestFocusSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester requester;

    public RequestFocusSuspend(FocusRequester requester, Continuation continuation) {
        super(2, continuation);
        this.requester = requester;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RequestFocusSuspend(this.requester, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance is made on each call and run at once, so no state carries over from one
        // call to the next.
        RequestFocusSuspend requestFocusSuspend = (RequestFocusSuspend) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        requestFocusSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is checked before requestFocus is called.
        ResultKt.throwOnFailure(result);
        this.requester.requestFocus();
        return Unit.INSTANCE;
    }
}
