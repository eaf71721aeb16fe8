/*
 * Holds email and password; source defaults to "mobile" unless a caller overrides it.
 */
package com.drasaza.alerts.data

data class LoginRequest(
    val email: String,
    val password: String,
    val source: String = "mobile"
)
