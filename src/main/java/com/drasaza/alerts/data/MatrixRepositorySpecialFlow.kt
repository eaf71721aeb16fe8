/*
 * Exposes the token from a preferences flow as a nullable String flow; each collect starts a fresh
 * collection of the source.
 */
package com.drasaza.alerts.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MatrixRepositorySpecialFlow(
    private val source: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(MatrixRepositorySpecialCollector(collector))
    }
}
