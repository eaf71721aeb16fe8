package alerts.ui

import app.alerts.ui.AlertsViewModel
import app.alerts.ui.deleteAlert
import com.drasaza.alerts.data.Alert

class AlertDeleteAction(viewModel: AlertsViewModel, alert: Alert, variant: Int) : B2.a_2 {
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
    override fun b(): Any? {
        when (variant) {
            0 -> {
                val id = alert.id
                val viewModel = this.viewModel
                viewModel.deleteAlert(id)
                return p2.o_2.a
            }
            else -> {
                val id = alert.id
                val viewModel = this.viewModel
                viewModel.deleteAlert(id)
                return p2.o_2.a
            }
        }
    }
}
