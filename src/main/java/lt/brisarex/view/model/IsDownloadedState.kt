/*
 * Loading, failure, or success carrying a downloaded flag.
 */
package lt.brisarex.view.model

sealed class IsDownloadedState {
    object Loading : IsDownloadedState()
    class Success(val downloaded: Boolean) : IsDownloadedState()
    object Failure : IsDownloadedState()
}
