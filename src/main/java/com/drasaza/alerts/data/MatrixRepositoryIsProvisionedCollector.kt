/*
 * Maps each emitted token to whether one is present, passing true or false downstream.
 */
package com.drasaza.alerts.data

import kotlinx.coroutines.flow.FlowCollector

class MatrixRepositoryIsProvisionedCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        downstream.emit(value != null)
    }
}
