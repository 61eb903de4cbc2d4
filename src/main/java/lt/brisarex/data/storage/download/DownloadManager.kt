/*
 * Downloads a publication's files into the app's files directory with PRDownloader, sending the
 * stored token as a bearer header, and reports combined progress plus a final per-file status map.
 * setPublicationDownload stores the callbacks in publicationsDownloadQueue under the publication
 * id and downloads only files not already on disk. It records each PRDownloader id in filesQueue
 * so cancelPublicationDownload can stop them, drop the callbacks and delete the publication's
 * directory. Archives flagged for extraction are unzipped into a sibling ".d" directory before the
 * final report. notifyDownloadStatus removes the callbacks before calling onDownload, so each
 * registration gets at most one final report.
 */
package lt.brisarex.data.storage.download

import android.content.Context
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.nio.file.Files
import java.nio.file.Paths
import java.util.zip.ZipFile
import kotlin.io.path.name
import lt.brisarex.data.model.config.contract.ConfigInterface
import lt.brisarex.data.model.publication.File
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.storage.user.CredentialsStorage

class DownloadManager(
    val context: Context,
    private val credentialsStorage: CredentialsStorage,
    private val config: ConfigInterface,
) {

    /**
     * Keyed by publication id. Once an entry is removed, later progress and status events for that
     * publication call nothing.
     */
    var publicationsDownloadQueue: MutableMap<Int, DownloadStatusCallbacks> = mutableMapOf()
    /**
     * Maps file id to PRDownloader download id. Entries stay after a download finishes.
     */
    var filesQueue: MutableMap<Int, Int> = mutableMapOf()

    fun setPublicationDownload(publication: Publication, downloadStatusCallbacks: DownloadStatusCallbacks) {

        // Registering again for the same id replaces the earlier callbacks.
        publicationsDownloadQueue[publication.requireId()] = downloadStatusCallbacks

        val publicationDownloadableFiles = getPublicationDownloadableFiles(publication)

        // These maps belong to this call and are shared by the listeners of all of this
        // publication's downloads.
        val downloadStatus = mutableMapOf<Int, DownloadStatusType>()
        val totalBytes = mutableMapOf<Int, Long>()
        val currentBytes = mutableMapOf<Int, Long>()

        // With nothing left to download, the callbacks get an empty map at once and are removed.
        if (publicationDownloadableFiles.isEmpty()) {
            notifyDownloadStatus(publication, downloadStatus)
        }

        publicationDownloadableFiles.forEach { file ->

            totalBytes[file.requireId()] = file.size ?: 0

            println(context.filesDir.absolutePath)
            filesQueue[file.requireId()] =
                PRDownloader.download(file.remoteUrl, context.filesDir.absolutePath, file.getDownloadLocation(publication).toString())
                    .setHeader("Authorization", "Bearer ${credentialsStorage.getCredentials()?.token}")
                    .build()
                    .setOnProgressListener {
                        // Reported values overwrite the seeded size for this file.
                        totalBytes[file.requireId()] = it.totalBytes
                        currentBytes[file.requireId()] = it.currentBytes

                        publicationsDownloadQueue[publication.requireId()]?.let { callbacks ->
                            val totalBytesAll: Long = totalBytes.values.sum()
                            val currentBytesAll: Long = currentBytes.values.sum()
                            // Example: totals of 100 and 300 bytes with 50 bytes received by the
                            // first file give 50 / 400 = 0.125.
                            val percent = currentBytesAll.toFloat() / totalBytesAll
                            callbacks.onProgress(percent)
                        }
                    }
                    .start(object : OnDownloadListener {
                        override fun onDownloadComplete() {

                            downloadStatus[file.requireId()] = DownloadStatusType.Success

                            // Extraction runs synchronously inside the completion callback.
                            if (file.extractAfterDownload) {
                                unzipBook(file, publication)
                            }

                            // The final status is sent only after every file has reported success
                            // or failure. Counting map keys means a repeated report for the same
                            // file is not counted twice. Extraction above runs before this
                            // notification.
                            if (downloadStatus.keys.size == publicationDownloadableFiles.size) {
                                notifyDownloadStatus(publication, downloadStatus)
                            }
                        }

                        // A failure also counts as a finished file, so the final map is still sent
                        // when some files fail.
                        override fun onError(error: Error) {
                            downloadStatus[file.requireId()] = DownloadStatusType.Failure
                            if (downloadStatus.keys.size == publicationDownloadableFiles.size) {
                                notifyDownloadStatus(publication, downloadStatus)
                            }
                        }
                    })
        }
    }

    fun cancelPublicationDownload(publication: Publication) {
        getPublicationFiles(publication).forEach { file ->
            filesQueue[file.requireId()]?.let {
                PRDownloader.cancel(it)
            }
        }
        // Any completion or error event that arrives after this finds no callbacks and reports
        // nothing.
        publicationsDownloadQueue.remove(publication.requireId())
        // Removes the whole download directory, including files finished before this download
        // started.
        setDeletePublicationFiles(publication)
    }

    /**
     * Entries are written under the archive path plus ".d". For example, an archive at a/b.zip is
     * extracted into a/b.zip.d/.
     */
    fun unzipBook(file: File, publication: Publication) {
        // Repeats the caller's check, so calling this for a file that is not an archive does
        // nothing.
        if (file.extractAfterDownload) {

            val source = context.filesDir.absolutePath + "/" + file.getDownloadLocation(publication)

            val zip = ZipFile(source)
            zip.use { zipFile ->
                for (ze in zipFile.entries()) {
                    zipFile.getInputStream(ze).use { inputStream ->
                        val target = Paths.get(source + ".d/" + ze.name)
                        // Skip entries that would be written outside the extraction directory
                        if (!target.normalize().startsWith(Paths.get(source + ".d").normalize())) {
                            // Leaves only this entry's use block, closing its stream, and moves on
                            // to the next entry.
                            return@use
                        }
                        val destinationPath = target.parent
                        if (Files.exists(destinationPath) == false) {
                            println(destinationPath)
                            Files.createDirectories(destinationPath)
                        } else {
                            // A directory entry such as "img/" is written below as an empty file
                            // named img. When a later entry needs img as its parent, that file is
                            // deleted and replaced with a directory.
                            if (Files.isDirectory(destinationPath) == false) {
                                println(destinationPath)
                                Files.delete(destinationPath)
                                Files.createDirectories(destinationPath)
                            }
                        }
                        try {
                            FileOutputStream(java.io.File(target.toString())).use { outputStream -> inputStream.copyTo(outputStream) }
                        } catch (e: FileNotFoundException) {
                            println(e.message)
                        }
                    }
                }
            }
            // The archive is deleted only after every entry is processed. An exception above
            // leaves it in place.
            java.io.File(source).delete()
        }
    }

    private fun notifyDownloadStatus(
        publication: Publication,
        downloadStatus: MutableMap<Int, DownloadStatusType>,
        removeFromQueue: Boolean = true
    ) {
        // Nothing is called when no callbacks are registered, for example after a cancel or an
        // earlier final report.
        publicationsDownloadQueue[publication.requireId()]?.let { callbacks ->
            if (removeFromQueue) {
                publicationsDownloadQueue.remove(publication.requireId())
            }
            callbacks.onDownload(downloadStatus)
        }
    }

    /**
     * The photo is included when its URI string is non-empty. With a booklink, only the first
     * entry of files is used, rewritten as a zip from the download_book endpoint. For example,
     * booklink "x/123/index.html" gives "123.zip".
     */
    fun getPublicationFiles(publication: Publication): List<File> {
        val files = mutableListOf<File>()

        publication.photo?.getUri(context, publication)?.toString()?.takeIf { it.isNotEmpty() }?.also {
            publication.photo?.also {
                files.add(it)
            }
        }

        var isBookLinkFileAdded = false

        publication.booklink?.also {
            for (publicationFile in publication.files.orEmpty()) {
                // Adding to a MutableList returns true, so this records that the booklink file was
                // added.
                isBookLinkFileAdded = files.add(
                    publicationFile.copy(
                        fileName = Paths.get(it).parent.name + ".zip",
                        remoteUrl = config.urlApi + "/api/publications/${publication.requireId()}/download_book",
                        extractAfterDownload = true,
                    )
                )
                break
            }
        }

        // Falls back to every file with a non-empty URI when no booklink file was added, including
        // when files is empty.
        if (!isBookLinkFileAdded) {
            val filesToAdd = publication.files?.filter {
                it.getUri(context, publication).toString().isNotEmpty()
            }

            filesToAdd?.let {
                files.addAll(it)
            }
        }

        if (files.isEmpty()) {
            return emptyList()
        }

        return files
    }

    fun getPublicationDownloadableFiles(publication: Publication): List<File> {
        return getPublicationFiles(publication).filter {
            // Presence is checked at getDownloadedLocation, not at the download target from
            // getDownloadLocation.
            !java.io.File(context.filesDir.absolutePath, it.getDownloadedLocation(publication)).exists()
        }
    }

    fun setDeletePublicationFiles(
        publication: Publication,
    ) {
        // Deletion errors are printed and swallowed.
        try {
            val file = java.io.File(context.filesDir.absolutePath + "/" + publication.getDownloadDir())
            if (file.exists()) {
                file.deleteRecursively()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clear() {
        // Deletes only regular files directly inside filesDir. Subdirectories, such as publication
        // download directories, remain.
        java.io.File(context.filesDir.absolutePath).listFiles()?.forEach {
            if (it.isFile) it.delete()
        }
    }
}
