/*
 * Hands control to the repository's syncLoop and suspends until it returns.
 */
package app.alerts.ui

suspend fun SyncLoopCoroutine(controller: MatrixViewModel) {
    controller.matrixRepository.syncLoop()
}
