/*
 * Pulls the stored token out of each preferences snapshot and emits it downstream, or null when
 * none is saved.
 */
package com.drasaza.alerts.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class MatrixRepositorySpecialCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[KEY_MATRIX_TOKEN])
    }
}
