package alerts.ui;

import app.alerts.ui.ConversationState;
import androidx.compose.runtime.internal.ComposableLambda;
import composable.Lambdas;
import app.chat.ui.ConversationLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.BarDefaults;
import material.Bars;
import runtime.Composer;
import runtime.MutableStateHolder;
import runtime.ValueState;
import theme.ChatColors;

/**
 * Content of the top bar. The title and the actions come from the edit-message holder and the
 * room-suggestions holder.
 */
public final class ScaffoldComposable implements Function2<Object, Object, Object> {
    public final ValueState editMessage;
    public final ConversationState viewModel;
    public final ValueState roomSuggestions;

    public ScaffoldComposable(MutableStateHolder editMessage, ConversationState viewModel, MutableStateHolder roomSuggestions) {
        this.editMessage = editMessage;
        this.viewModel = viewModel;
        this.roomSuggestions = roomSuggestions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips only when the low two bits equal 2 and the composer reports that it can skip.
        // Otherwise it builds the bar again.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            MutableStateHolder mutableStateHolder = (MutableStateHolder) this.editMessage;
            // The integer keys identify each lambda to Lambdas.create and must not change.
            ComposableLambda titleContent = Lambdas.create(-2134794874, new AlertContentLambda(mutableStateHolder, 2), composer);
            MutableStateHolder mutableStateHolder2 = (MutableStateHolder) this.roomSuggestions;
            ConversationState conversationState = this.viewModel;
            ComposableLambda actionsContent = Lambdas.create(851023025, new ConversationLambda(conversationState, 3, mutableStateHolder2), composer);
            float barSize = BarDefaults.size;
            // The two trailing ints are passed to topBar unchanged. They must match the null and
            // default arguments given before them.
            Bars.topBar(titleContent, null, null, actionsContent, 0.0f, null, BarDefaults.colors(ChatColors.barColor, composer), composer, 3078, 182);
        }
        return Unit.INSTANCE;
    }
}
