package alerts.ui;

import com.drasaza.alerts.data.MatrixRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * Click handler that passes the user's id, not the user object, to the callback.
 */
public final class UserIdDispatch implements Function0 {
    public final Function1 callback;
    public final MatrixRepository.MxUser user;

    public UserIdDispatch(Function1 callback, MatrixRepository.MxUser mxUser) {
        this.callback = callback;
        this.user = mxUser;
    }

    @Override
    public final Object invoke() {
        // The id is read when the click happens, not when the handler is created.
        this.callback.invoke(this.user.getUserId());
        return Unit.INSTANCE;
    }
}
