/*
 * Exposes publication download, cancel and delete actions to the UI and reports their outcome as
 * one-shot DownloadState events. Downloads go through DownloadManager and are recorded as
 * downloaded in PublicationRepository. The manager reports back through DownloadStatusCallbacks
 * bound to the publication, whose per-file status and progress values are turned into
 * DownloadState values here. Repository and file work runs on the IO dispatcher, and its results
 * are delivered through setValueOnMainThread.
 */
package lt.brisarex.view.model

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.repository.publication.PublicationRepository
import lt.brisarex.data.storage.download.DownloadManager
import lt.brisarex.data.storage.download.DownloadStatusCallbacks
import lt.brisarex.data.storage.download.DownloadStatusType
import lt.brisarex.lifecycle.SingleLiveEvent

class DownloadViewModel(
    private val context: Context,
    private val downloadManager: DownloadManager,
    private val publicationRepository: PublicationRepository
) : ViewModel() {

    val downloadState = SingleLiveEvent<DownloadState>()

    /**
     * A null publication, one with no files, or one whose files are all excluded from the
     * downloadable list all give false.
     */
    fun hasDownloadableFiles(publication: Publication?): Boolean {
        publication?.let {
            if (downloadManager.getPublicationFiles(it).isEmpty()) return false
            return downloadManager.getPublicationDownloadableFiles(it).isNotEmpty()
        }

        return false
    }

    fun hasAnyFiles(publication: Publication?) =
        publication?.let { downloadManager.getPublicationFiles(it).isNotEmpty() } ?: false

    fun setDownloadPublicationFiles(publication: Publication) {
        val statFs = StatFs(Environment.getDataDirectory().path)
        val availableSpace: Long = statFs.blockSizeLong * statFs.availableBlocksLong
        val fileSize: Long = publication.files?.sumOf { it.size ?: 0L } ?: 0

        // This demands free space of at least twice the total size, with a null file size counted
        // as zero. For example, with 1000 bytes free, 400 bytes of files passes (600 is not below
        // 400), while 600 bytes fails (400 is below 600).
        if (availableSpace - fileSize < fileSize) {
            downloadState.value = DownloadState.StorageFailure(publication.requireId())
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            downloadManager.setPublicationDownload(
                publication, DownloadStatusCallbacks(
                    { onDownloadStatusCallback(publication, it) },
                    { onDownloadProgress(publication, it) }))

            // mark publication as downloaded
            publicationRepository.addDownloadedPublication(publication)

            // The coroutine runs on the IO dispatcher, so the event is delivered with
            // setValueOnMainThread instead of assigning value directly.
            downloadState.setValueOnMainThread(DownloadState.Started(publication.requireId()))
        }
    }

    fun cancelPublicationDownload(publication: Publication) {
        downloadManager.cancelPublicationDownload(publication)
        viewModelScope.launch(Dispatchers.IO) {
            publicationRepository.deleteDownloadedPublication(publication)
        }
        // Canceled is emitted at once, without waiting for the repository deletion started above.
        downloadState.value = DownloadState.Canceled(publication.requireId())
    }

    fun isInDownloadQueue(publication: Publication) =
        downloadManager.publicationsDownloadQueue.containsKey(publication.requireId())

    fun watchDownloadProgress(publication: Publication) {
        // update download callbacks
        val callbacks = DownloadStatusCallbacks(
            { onDownloadStatusCallback(publication, it) },
            { onDownloadProgress(publication, it) })
        // This replaces the callbacks stored under the publication id, so status for a download
        // already queued goes to this ViewModel.
        downloadManager.publicationsDownloadQueue[publication.requireId()] = callbacks
    }

    // Job used for throttling download progress events
    private var job: Job? = null

    /**
     * Only the progress passed to the call that starts the job is emitted, 100 ms later on
     * viewModelScope's default dispatcher; calls during the delay are dropped. For example, 0.1 at
     * 0 ms and 0.3 at 50 ms emit just 0.1, at 100 ms.
     */
    fun onDownloadProgress(publication: Publication, progress: Float) {
        if (job == null) {
            job = viewModelScope.launch {
                delay(100)
                downloadState.value = DownloadState.Progress(progress)
                job = null
            }
        }
    }

    /**
     * A single failed file yields Failure for the whole publication; an empty map yields Ended.
     */
    private fun onDownloadStatusCallback(
        publication: Publication,
        downloadStatusTypeMap: Map<Int, DownloadStatusType>
    ) {
        // check if any file failed to download
        val isAnyFileFailed = downloadStatusTypeMap.values.any() {
            it == DownloadStatusType.Failure
        }

        if (isAnyFileFailed) {
            downloadState.value = DownloadState.Failure(publication.requireId())
        } else {
            downloadState.value = DownloadState.Ended(publication.requireId())
        }
    }

    /**
     * This only changes the repository record; no files are touched.
     */
    fun markAsDownloaded(publication: Publication) {
        viewModelScope.launch(Dispatchers.IO) {
            publicationRepository.addDownloadedPublication(publication)
        }
    }

    fun markAsNotDownloaded(publication: Publication) {
        viewModelScope.launch(Dispatchers.IO) {
            publicationRepository.deleteDownloadedPublication(publication)
        }
    }

    fun setDeletePublicationFiles(publication: Publication) {
        // Deleting is emitted before the work starts. Deleted follows only if both the file
        // deletion and the repository update finish without throwing; any exception is logged and
        // emitted as Failure.
        downloadState.value = DownloadState.Deleting(publication.requireId())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                downloadManager.setDeletePublicationFiles(publication)
                // mark publication as not downloaded
                publicationRepository.deleteDownloadedPublication(publication)
                downloadState.setValueOnMainThread(DownloadState.Deleted(publication.requireId()))
            } catch (e: Exception) {
                Log.e(this.javaClass.simpleName, e.message.toString())
                downloadState.setValueOnMainThread(DownloadState.Failure(publication.requireId()))
            }
        }
    }
}
