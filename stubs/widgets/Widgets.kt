// Stand-ins for the app's own composable-body pieces that only the compiled-form AlertsPageContent names;
// only compiled, never run.
package widgets

class HeaderContent(kind: Int, data: Any?)
class ActionContent(action: () -> Any?, kind: Int)
