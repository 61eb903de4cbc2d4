/*
 * Pairs the final per-file status callback with the combined progress-fraction callback.
 */
package lt.brisarex.data.storage.download

class DownloadStatusCallbacks(
    val onDownload: (Map<Int, DownloadStatusType>) -> Unit,
    val onProgress: (Float) -> Unit,
)
