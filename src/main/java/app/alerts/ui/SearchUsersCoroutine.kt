/*
 * Runs a user search for query, keeping searchLoading set during the call, and replaces any
 * earlier results.
 */
package app.alerts.ui

suspend fun SearchUsersCoroutine(controller: MatrixViewModel, query: String) {
    controller.uiState.value = controller.uiState.value.copy(searchLoading = true)
    val results = controller.matrixRepository.searchUsers(query)
    controller.uiState.value =
        controller.uiState.value.copy(userSearchResults = results, searchLoading = false)
}
