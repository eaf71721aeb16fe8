/*
 * Removes the stored token, user id and since value from preferences.
 */
package com.drasaza.alerts.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.clearSession() {
    remove(KEY_MATRIX_TOKEN)
    remove(KEY_MATRIX_USER_ID)
    remove(KEY_MATRIX_SINCE)
}
