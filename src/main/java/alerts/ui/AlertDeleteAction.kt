package alerts.ui

import app.alerts.ui.AlertsViewModel
import app.alerts.ui.deleteAlert
import com.drasaza.alerts.data.Alert

class AlertDeleteAction(viewModel: AlertsViewModel, alert: Alert, variant: Int) : () -> Any? {
    @JvmField
    val variant: Int = variant

    @JvmField
    val viewModel: AlertsViewModel = viewModel

    @JvmField
    val alert: Alert = alert

    /**
     * Both variants start the same deleteAlert on viewModel. Only alert.id is passed, and it is
     * read when b() runs.
     */
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val id = alert.id
                val viewModel = this.viewModel
                viewModel.deleteAlert(id)
                return Unit
            }
            else -> {
                val id = alert.id
                val viewModel = this.viewModel
                viewModel.deleteAlert(id)
                return Unit
            }
        }
    }
}
