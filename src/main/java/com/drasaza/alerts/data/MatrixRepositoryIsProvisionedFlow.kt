/*
 * Turns a nullable token flow into a Boolean presence flow, collecting the source anew for each
 * collector.
 */
package com.drasaza.alerts.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MatrixRepositoryIsProvisionedFlow(
    private val source: Flow<String?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(MatrixRepositoryIsProvisionedCollector(collector))
    }
}
