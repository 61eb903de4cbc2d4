/*
 * Loading, success or failure with a nullable message; instances compare by identity.
 */
package lt.brisarex.view.model

sealed class HistoryDeleteState {
    object Loading : HistoryDeleteState()
    class Success(val message: String?) : HistoryDeleteState()
    class Failure(val message: String? = null) : HistoryDeleteState()
}
