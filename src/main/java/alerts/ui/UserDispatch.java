package alerts.ui;

import com.drasaza.alerts.data.MatrixRepository;
import kotlin.Unit;
import functions.Callback;
import functions.Callback0;

/**
 * Click handler that passes the whole MxUser to the callback.
 */
public final class UserDispatch implements Callback0 {
    public final Callback callback;
    public final MatrixRepository.MxUser user;

    public UserDispatch(Callback callback, MatrixRepository.MxUser mxUser) {
        this.callback = callback;
        this.user = mxUser;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.user);
        return Unit.INSTANCE;
    }
}
