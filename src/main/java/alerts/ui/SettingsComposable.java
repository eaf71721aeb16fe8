package alerts.ui;

import app.alerts.ui.MessengerViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import panels.PanelContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import support.LazyColumn;
import units.UnitConverters;
import widgets.IconCache;

/**
 * Recomposition lambda that picks one of four settings renderers by kind, all with the same view
 * model.
 */
public final class SettingsComposable implements Function2<Object, Object, Object> {
    public final int kind;
    public final MessengerViewModel viewModel;
    public final int flags;

    public SettingsComposable(MessengerViewModel messengerViewModel, int flags, int kind) {
        this.kind = kind;
        this.viewModel = messengerViewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int kind = this.kind;
        int flags = this.flags;
        MessengerViewModel messengerViewModel = this.viewModel;
        switch (kind) {
            case 0:
                LazyColumn.content(messengerViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                IconCache.render(messengerViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 2:
                PanelContent.render(messengerViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2, including negative values, falls through to
            // showScreen.
            default:
                UnitConverters.showScreen(messengerViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
