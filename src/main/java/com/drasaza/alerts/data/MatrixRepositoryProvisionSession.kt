/*
 * Writes the token and user id together; any stored since value is left unchanged.
 */
package com.drasaza.alerts.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.provisionSession(token: String, userId: String) {
    this[KEY_MATRIX_TOKEN]   = token
    this[KEY_MATRIX_USER_ID] = userId
}
