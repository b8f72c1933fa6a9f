/*
 * Singleton UI states for a request: loading, failure, empty or success.
 */
package app.result

sealed class Outcome : UiState() {
    object Loading : Outcome()
    object Failure : Outcome()
    object Empty : Outcome()
    object Success : Outcome()
}
