package alerts.ui;

import app.alerts.ui.ConversationState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Suspend block that hands the captured text to ConversationState.submit.
 */
public final class SubmitRoomSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final ConversationState state;

    public SubmitRoomSuspend(String text, ConversationState conversationState, Continuation continuation) {
        super(2, continuation);
        this.text = text;
        this.state = conversationState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SubmitRoomSuspend(this.text, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance is built for each call and run straight away. Unit is returned whether
        // or not the body completed.
        SubmitRoomSuspend submitRoomSuspend = (SubmitRoomSuspend) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        submitRoomSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The incoming result is checked before any work is done.
        ResultKt.throwOnFailure(result);
        String text = this.text;
        // When the text is null, nothing is submitted.
        if (text != null) {
            this.state.submit(text);
        }
        return Unit.INSTANCE;
    }
}
