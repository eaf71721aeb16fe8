package alerts.ui

import app.alerts.ui.AlertsViewModel
import app.alerts.ui.DeleteAlertJob
import com.drasaza.alerts.data.Alert

class AlertDeleteAction(viewModel: AlertsViewModel, alert: Alert, variant: Int) : B2.a_2 {
    @JvmField
    val variant: Int = variant

    @JvmField
    val viewModel: AlertsViewModel = viewModel

    @JvmField
    val alert: Alert = alert

    /**
     * Both variants start the same DeleteAlertJob on viewModel. Only alert.id is passed, and it is
     * read when b() runs.
     */
    override fun b(): Any? {
        when (variant) {
            0 -> {
                val id = alert.id
                val viewModel = this.viewModel
                M2.B.s(androidx.lifecycle.K_2.h(viewModel), null, null, DeleteAlertJob(viewModel, id, null), 3)
                return p2.o_2.a
            }
            else -> {
                val id = alert.id
                val viewModel = this.viewModel
                M2.B.s(androidx.lifecycle.K_2.h(viewModel), null, null, DeleteAlertJob(viewModel, id, null), 3)
                return p2.o_2.a
            }
        }
    }
}
