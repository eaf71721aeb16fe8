package alerts.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition lambda for ConversationScreen. It holds every argument of the original call, plus
 * two flag words.
 */
public final class FormComposable implements Function2<Object, Object, Object> {
    public final String interests;
    public final List currentUserData;
    public final String element;
    public final List qualityOptions;
    public final boolean firstOption;
    public final boolean settings;
    public final String onConfirm;
    public final Function1 prefToUpdate;
    public final Function1 currentSetting;
    public final Function1 callback;
    public final Function1 fourthCallback;
    public final Function0 action;
    public final Function0 secondAction;
    public final int profile;
    public final int defaults;

    public FormComposable(String interests, List currentUserData, String element, List qualityOptions, boolean firstOption, boolean settings, String onConfirm, Function1 prefToUpdate, Function1 currentSetting, Function1 callback, Function1 fourthCallback, Function0 action, Function0 secondAction, int profile, int defaults) {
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
        // Only profile gets the lowest bit set. defaults goes through updateChangedFlags unchanged, and
        // the two flag words must stay in this order.
        ChatComponents.ConversationScreen(this.interests, this.currentUserData, this.element, this.qualityOptions, this.firstOption, this.settings, this.onConfirm, this.prefToUpdate, this.currentSetting, this.callback, this.fourthCallback, this.action, this.secondAction, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.profile | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaults));
        return Unit.INSTANCE;
    }
}
