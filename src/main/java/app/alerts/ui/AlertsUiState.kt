/*
 * Holds one read-only snapshot of the alerts screen: sign-in and MFA progress, the token and user
 * name, the alert list with its loading and error flags, and the gateway address.
 */
package app.alerts.ui

import com.drasaza.alerts.data.Alert

data class AlertsUiState @JvmOverloads constructor(
    val authChecked: Boolean = false,
    val loggedIn: Boolean = false,
    val userName: String? = null,
    val jwt: String? = null,
    val loading: Boolean = false,
    val alerts: List<Alert> = emptyList(),
    val error: String? = null,
    val loginError: String? = null,
    val gatewayUrl: String = "https://api.gateway.example",
    val requiresMfa: Boolean = false,
    val mfaSessionId: String? = null,
    val mfaEmail: String? = null,
    val mfaError: String? = null
)
