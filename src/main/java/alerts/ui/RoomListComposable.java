package alerts.ui;

import com.drasaza.alerts.data.MxRoom;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition lambda for RoomScreen. It replays the captured room, results, callbacks and token.
 */
public final class RoomListComposable implements Function2<Object, Object, Object> {
    public final MxRoom room;
    public final List searchResults;
    public final Function0 onUpdateSearchResults;
    public final Function1 callback;
    public final String token;
    public final Function0 profile;
    public final int changed;

    public RoomListComposable(MxRoom room, List searchResults, Function0 onUpdateSearchResults, Function1 callback, String token, Function0 profile, int changed) {
        this.room = room;
        this.searchResults = searchResults;
        this.onUpdateSearchResults = onUpdateSearchResults;
        this.callback = callback;
        this.token = token;
        this.profile = profile;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The captured flags are used with the lowest bit set. The incoming changed value is not
        // used.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ChatComponents.RoomScreen(this.room, this.searchResults, this.onUpdateSearchResults, this.callback, this.token, this.profile, (Composer) composerArg, flags);
        return Unit.INSTANCE;
    }
}
