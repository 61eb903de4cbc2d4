/*
 * Singleton states: loading, created or failure, carrying no data.
 */
package lt.brisarex.view.model

sealed class HistoryState {
    object Loading : HistoryState()
    object Created : HistoryState()
    object Failure : HistoryState()
}
