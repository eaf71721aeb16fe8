// The Compose ComposeUiNode constructor and property setters under invented names: Java, because they are
// @PublishedApi internal (Kotlin source cannot name them).
package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeNodeOps {
    private ComposeNodeOps() {}

    public static final Function0<?> nodeFactory = ComposeUiNode.Companion.getConstructor();
    public static final Function2<?, ?, ?> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<?, ?, ?> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<?, ?, ?> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<?, ?, ?> setModifier = ComposeUiNode.Companion.getSetModifier();
}
