package alerts.ui;

import com.drasaza.alerts.data.MatrixRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * Click handler that passes the user's id to the callback. It behaves the same as UserIdDispatch.
 */
public final class UserIdCallback implements Function0 {
    public final Function1 callback;
    public final MatrixRepository.MxUser user;

    public UserIdCallback(Function1 callback, MatrixRepository.MxUser mxUser) {
        this.callback = callback;
        this.user = mxUser;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.user.getUserId());
        return Unit.INSTANCE;
    }
}
