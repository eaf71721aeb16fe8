/*
 * Routes one callback type by kind: kinds 0 and 1 store the received text as the code and reset
 * view-model state, while any other kind tries to submit the stored code.
 */
package alerts.ui

import app.alerts.ui.MessengerViewModel

class CodeInputLambda(
    private val viewModel: MessengerViewModel,
    private val codeState: androidx.compose.runtime.MutableState<String>,
    private val kind: Int
) : kotlin.jvm.functions.Function1<Any?, kotlin.Unit> {
    override fun invoke(p1: Any?) {
        // Any kind other than 0 or 1 ignores p1 and reads the code from codeState instead.
        when (kind) {
            0 -> {
                val v = p1 as String
                codeState.value = v
                viewModel.resetState()
            }
            1 -> {
                codeState.value = p1 as String
                viewModel.resetState()
            }
            else -> {
                // Submits only a complete six-character code.
                codeState.value.takeIf { c -> c.length == 6 }?.let { _ -> viewModel.submitMfa(codeState.value) }
            }
        }
    }
}
