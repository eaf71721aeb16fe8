package com.drasaza.alerts.data

/**
 * Second factor for the session id that a requiresMfa login answer gave.
 */
data class MfaRequest(
    val sessionId: String,
    val email: String,
    val code: String
)
