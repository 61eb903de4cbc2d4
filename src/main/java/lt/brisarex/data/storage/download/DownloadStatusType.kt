/*
 * Outcome of each file in the final map, keyed by file id.
 */
package lt.brisarex.data.storage.download

enum class DownloadStatusType {
    Success,
    Failure,
}
