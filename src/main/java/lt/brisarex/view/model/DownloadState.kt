/*
 * Models the states of a publication download as a sealed set, so when-expressions over them can
 * be checked for exhaustiveness. Every state except Progress names its publication by id.
 */
package lt.brisarex.view.model

sealed class DownloadState {
    /**
     * Carries only the progress value, with no publication id.
     */
    data class Progress(val progress: Float) : DownloadState()
    data class Started(val publicationId: Int) : DownloadState()
    data class Ended(val publicationId: Int) : DownloadState()
    data class Deleted(val publicationId: Int) : DownloadState()
    data class Deleting(val publicationId: Int) : DownloadState()
    data class Canceled(val publicationId: Int) : DownloadState()
    data class StorageFailure(val publicationId: Int) : DownloadState()
    data class Failure(val publicationId: Int) : DownloadState()
}
