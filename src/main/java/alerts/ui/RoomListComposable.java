package alerts.ui;

import com.drasaza.alerts.data.MxRoom;
import kotlin.Unit;
import functions.Callback;
import functions.Callback0;
import functions.ComposableLambda2;
import java.util.List;
import androidx.compose.runtime.Composer;
import runtime.ComposerNodes;

/**
 * Recomposition lambda for RoomScreen. It replays the captured room, results, callbacks and token.
 */
public final class RoomListComposable implements ComposableLambda2 {
    public final MxRoom room;
    public final List searchResults;
    public final Callback0 onUpdateSearchResults;
    public final Callback callback;
    public final String token;
    public final Callback0 profile;
    public final int changed;

    public RoomListComposable(MxRoom room, List searchResults, Callback0 onUpdateSearchResults, Callback callback, String token, Callback0 profile, int changed) {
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
        int flags = ComposerNodes.updateFlags(this.changed | 1);
        ChatComponents.RoomScreen(this.room, this.searchResults, this.onUpdateSearchResults, this.callback, this.token, this.profile, (Composer) composerArg, flags);
        return Unit.INSTANCE;
    }
}
