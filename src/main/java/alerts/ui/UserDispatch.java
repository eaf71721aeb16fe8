package alerts.ui;

import com.drasaza.alerts.data.MatrixRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * Click handler that passes the whole MxUser to the callback.
 */
public final class UserDispatch implements Function0 {
    public final Function1 callback;
    public final MatrixRepository.MxUser user;

    public UserDispatch(Function1 callback, MatrixRepository.MxUser mxUser) {
        this.callback = callback;
        this.user = mxUser;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.user);
        return Unit.INSTANCE;
    }
}
