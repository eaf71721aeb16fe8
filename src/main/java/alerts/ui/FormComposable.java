package alerts.ui;

import kotlin.Unit;
import functions.Callback;
import functions.Callback0;
import functions.ComposableLambda2;
import java.util.List;
import androidx.compose.runtime.Composer;
import runtime.ComposerNodes;

/**
 * Recomposition lambda for ConversationScreen. It holds every argument of the original call, plus
 * two flag words.
 */
public final class FormComposable implements ComposableLambda2 {
    public final String interests;
    public final List currentUserData;
    public final String element;
    public final List qualityOptions;
    public final boolean firstOption;
    public final boolean settings;
    public final String onConfirm;
    public final Callback prefToUpdate;
    public final Callback currentSetting;
    public final Callback callback;
    public final Callback fourthCallback;
    public final Callback0 action;
    public final Callback0 secondAction;
    public final int profile;
    public final int defaults;

    public FormComposable(String interests, List currentUserData, String element, List qualityOptions, boolean firstOption, boolean settings, String onConfirm, Callback prefToUpdate, Callback currentSetting, Callback callback, Callback fourthCallback, Callback0 action, Callback0 secondAction, int profile, int defaults) {
        this.interests = interests;
        this.currentUserData = currentUserData;
        this.element = element;
        this.qualityOptions = qualityOptions;
        this.firstOption = firstOption;
        this.settings = settings;
        this.onConfirm = onConfirm;
        this.prefToUpdate = prefToUpdate;
        this.currentSetting = currentSetting;
        this.callback = callback;
        this.fourthCallback = fourthCallback;
        this.action = action;
        this.secondAction = secondAction;
        this.profile = profile;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Only profile gets the lowest bit set. defaults goes through updateFlags unchanged, and
        // the two flag words must stay in this order.
        ChatComponents.ConversationScreen(this.interests, this.currentUserData, this.element, this.qualityOptions, this.firstOption, this.settings, this.onConfirm, this.prefToUpdate, this.currentSetting, this.callback, this.fourthCallback, this.action, this.secondAction, (Composer) composerArg, ComposerNodes.updateFlags(this.profile | 1), ComposerNodes.updateFlags(this.defaults));
        return Unit.INSTANCE;
    }
}
