/*
 * Login result with nullable token and profile fields; requiresMfa defaults false, sessionId null.
 */
package com.drasaza.alerts.data

data class LoginResponse(
    val token: String?,
    val userId: String?,
    val email: String?,
    val name: String?,
    val role: String?,
    val requiresMfa: Boolean = false,
    val sessionId: String? = null
)
