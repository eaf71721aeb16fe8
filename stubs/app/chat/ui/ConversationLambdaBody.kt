// Stand-in for the app's own top-bar actions body that only the compiled-form ScaffoldComposable names;
// only compiled, never run.
package app.chat.ui

class ConversationLambda(state: app.alerts.ui.ConversationState, kind: Int, holder: runtime.MutableStateHolder)
