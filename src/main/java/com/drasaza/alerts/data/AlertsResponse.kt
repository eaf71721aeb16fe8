/*
 * Wraps a list of Alert values as one response payload object.
 */
package com.drasaza.alerts.data

data class AlertsResponse(val alerts: List<Alert>)
