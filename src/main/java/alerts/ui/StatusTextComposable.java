package alerts.ui;

import app.alerts.ui.MessengerUiState;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function2;
import material.TextComponents;
import runtime.Composer;
import runtime.MutableStateHolder;
import runtime.ValueState;
import theme.ChatColors;
import units.UnitConverters;

/**
 * Label for one status tab. It is drawn in the accent color while its index is the selected one.
 */
public final class StatusTextComposable implements Function2<Object, Object, Object> {
    public final int index;
    public final String label;
    public final ValueState state;

    public StatusTextComposable(int index, MutableStateHolder state, String label) {
        this.index = index;
        this.label = label;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipGroup();
        } else {
            FontFamily fontFamily = FontFamily.Companion.getMonospace();
            FontWeight fontWeight = FontWeight.Companion.getBold();
            long largeUnit = UnitConverters.textUnit(11);
            long smallUnit = UnitConverters.textUnit(1);
            // The selection is read from the state each time this runs, so the color follows the
            // current activeTab.
            long color = ((MessengerUiState) this.state.getValue()).getActiveTab() == this.index ? ChatColors.accent : ChatColors.muted;
            // The large and small units are built from 11 and 1 above. The trailing ints must
            // match which arguments are passed as null or default.
            TextComponents.text(this.label, null, color, largeUnit, null, fontWeight, fontFamily, smallUnit, null, null, 0L, 0, false, 0, 0, null, null, composer, 12782592, 0, 130834);
        }
        return Unit.INSTANCE;
    }
}
