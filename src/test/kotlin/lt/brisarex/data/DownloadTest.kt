/*
 * Runs DownloadViewModel against the local test server, using the data layer that DataLayerTest
 * starts. Before each test it gives the data directory free space and signs in. The download
 * helper records every state the view model posts. It pumps the main looper until an Ended or
 * Failure state arrives and returns the whole sequence, so tests can check the result and the
 * files on disk.
 */
package lt.brisarex.data

import android.os.Environment
import java.io.File
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.repository.publication.MyPublicationRepository
import lt.brisarex.data.repository.publication.PublicationRepository
import lt.brisarex.view.model.DownloadState
import lt.brisarex.view.model.DownloadViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.nio.file.Paths

class DownloadTest : DataLayerTest() {

    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun freeSpace() {
        // Registers 100,000 total, free and available blocks for the data directory, so a StatFs
        // query there reports room for the files.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 100_000, 100_000)
        signIn()
    }

    private fun download(publication: Publication, atEnd: () -> Unit = {}): List<DownloadState?> {
        val viewModel = DownloadViewModel(context, get(), get())
        val states = viewModel.downloadState.record()
        // This second observer runs atEnd while the Ended state is being delivered, so the
        // callback sees the disk exactly as it is at that moment.
        viewModel.downloadState.observeForever { if (it is DownloadState.Ended) atEnd() }
        viewModel.setDownloadPublicationFiles(publication)
        // Failure also ends the wait, so a failed download fails the assertions instead of running
        // into awaitMain's 20-second timeout.
        awaitMain { states.any { it is DownloadState.Ended || it is DownloadState.Failure } }
        return states
    }

    @Test
    fun aPublicationIsDownloadedToDiskAndDeleted() {
        val publication = io { get<PublicationRepository>().getPublication(1) }!!
        // The photo is downloaded along with the publication's files, so its size is checked too.
        val files = publication.files!! + publication.photo!!

        val states = download(publication)

        assertTrue(states.contains(DownloadState.Ended(1)))
        // Each local file must be exactly as long as the size the server declared.
        files.forEach { assertEquals(it.size, it.getLocalFile(context, publication)!!.length()) }
        assertTrue(io { get<MyPublicationRepository>().getDownloadedPublications() }.any { it.id == 1 })

        val viewModel = DownloadViewModel(context, get(), get())
        val deleting = viewModel.downloadState.record()
        viewModel.setDeletePublicationFiles(publication)
        // The wait ends when the last recorded state is Deleted.
        awaitMain { deleting.last() is DownloadState.Deleted }

        assertFalse(File(publication.getAbsoluteDownloadDir(context)).exists())
        assertFalse(io { get<MyPublicationRepository>().getDownloadedPublications() }.any { it.id == 1 })
    }

    @Test
    fun aBooklinkBookIsDownloadedAsItsZipAndUnpackedWhereTheReaderLooks() {
        // The reader looks under the booklink's folder name, whatever the file itself is called.
        val publication = io { get<PublicationRepository>().getPublication(2) }!!
            .let { it.copy(files = it.files!!.map { file -> file.copy(fileName = "book.zip") }) }

        // Takes the folder that holds the booklink file; for a booklink "x/bookdir/ncc.html" this
        // gives "bookdir".
        val book = Paths.get(publication.booklink!!).parent.fileName.toString()
        val dir = File(publication.getAbsoluteDownloadDir(context))
        // The book is unpacked by the time the download is reported as ended, so it can be opened.
        var unpackedAtEnd = false
        // The book is expected to be unpacked into "<book>.zip.d/ncc.html" beside the download.
        // The zip itself must be gone afterwards.
        assertTrue(download(publication) { unpackedAtEnd = File(dir, "$book.zip.d/ncc.html").isFile }.contains(DownloadState.Ended(2)))

        assertTrue(unpackedAtEnd)
        assertFalse(File(dir, "$book.zip").exists())
    }
}
