package alerts.ui;

import com.drasaza.alerts.data.MatrixRepository;
import kotlin.Unit;
import functions.Callback;
import functions.Callback0;

/**
 * Click handler that passes the user's id to the callback. It behaves the same as UserIdDispatch.
 */
public final class UserIdCallback implements Callback0 {
    public final Callback callback;
    public final MatrixRepository.MxUser user;

    public UserIdCallback(Callback callback, MatrixRepository.MxUser mxUser) {
        this.callback = callback;
        this.user = mxUser;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.user.getUserId());
        return Unit.INSTANCE;
    }
}
