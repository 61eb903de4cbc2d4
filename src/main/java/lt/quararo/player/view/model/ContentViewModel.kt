/*
 * Builds the playable entry list for a publication and, for media formats, reads each entry's
 * duration before publishing the result. getContent emits Loading, fetches the publication on the
 * IO dispatcher, then posts Failure when none is found or Success with the list. The durations are
 * read in parallel, one coroutine per entry, and written back into the entries in list order. The
 * epub methods share one companion-level map keyed by publication id, so stored lists are visible
 * to every instance.
 */
package lt.quararo.player.view.model

import android.content.Context
import android.media.MediaMetadataRetriever

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import lt.brisarex.data.model.player.Content
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.repository.publication.PublicationRepository
import lt.brisarex.data.storage.user.CredentialsStorage
import lt.brisarex.lifecycle.SingleLiveEvent
import lt.brisarex.resolver.FormatTypeResolver

class ContentViewModel(
    private val context: Context,
    private val credentialsStorage: CredentialsStorage,
    private val publicationRepository: PublicationRepository
) : ViewModel() {

    /**
     * Each getContent call emits Loading, then either Failure or Success.
     */
    val contentState = SingleLiveEvent<ContentState>()

    fun getContent(publicationId: Int) {
        // Loading is set on the calling thread before the launch, while results from the IO
        // coroutine go through setValueOnMainThread.
        contentState.value = ContentState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val publication = publicationRepository.getPublication(publicationId)
            if (publication == null) {
                contentState.setValueOnMainThread(ContentState.Failure)
                return@launch
            }
            // Each file becomes a Content carrying its position and a title that falls back to the
            // index, so an unnamed third file is titled "2"; a publication without files yields an
            // empty list.
            val contentList = publication.files?.mapIndexed { index, file ->
                Content(
                    false,
                    -1,
                    index,
                    file,
                    0,
                    file.name ?: index.toString()
                )
            }?.toMutableList() ?: emptyList()
            if (FormatTypeResolver.isMedia(publication.format)) {
                val metadataDeferred = ArrayList<Deferred<String?>>()
                // coroutineScope does not return until every async child has finished, so all
                // durations are known before Success is posted.
                coroutineScope {
                    for (content in contentList) {
                        content.file?.getLocalFile(context, publication)
                        val deferred = async {
                            val mmr = MediaMetadataRetriever()
                            try {
                                // A local copy is read directly; otherwise the stream at
                                // originalUrl is opened with the stored token as a Bearer
                                // Authorization header.
                                val file = content.file?.getLocalFile(context, publication)
                                if (file != null) {
                                    mmr.setDataSource(file.absolutePath)
                                } else {
                                    val token = credentialsStorage.getCredentials()?.token
                                    val originalUrl = content.file?.originalUrl ?: ""
                                    mmr.setDataSource(
                                        originalUrl,
                                        mapOf("Authorization" to "Bearer $token")
                                    )
                                }
                                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                            } catch (e: RuntimeException) {
                                null
                            } finally {
                                // The retriever is released on every path, including after a
                                // failure.
                                mmr.release()
                            }
                        }
                        metadataDeferred.add(deferred)
                    }
                    metadataDeferred.awaitAll()
                    // Durations are reported in milliseconds and stored in seconds
                    metadataDeferred.forEachIndexed { index, stringDeferred ->
                        val result = stringDeferred.getCompleted()
                        if (result != null) {
                            // The deferreds were added in contentList order, so index maps each
                            // result to its entry; "125400" ms becomes 125 s because integer
                            // division truncates.
                            contentList[index].duration = (result.toInt() / 1000)
                        }
                    }
                }

            }
            contentState.setValueOnMainThread(
                ContentState.Success(
                    contentList,
                )
            )
        }
    }

    fun setEpubContent(publication: Publication, content: List<Content>) {
        // The list is stored under the publication's id and replaces any earlier list for that id.
        epubContents[publication.requireId()] = content
    }

    fun hasEpubContent(publication: Publication): Boolean {
        return epubContents.containsKey(publication.requireId())
    }

    fun getEpubContent(publication: Publication): List<Content>? {
        return epubContents[publication.requireId()]
    }

    fun setEpubCurrentContent(publication: Publication, contentIndex: Int) {
        // Only the entry at contentIndex is marked playing and all others are cleared; an
        // out-of-range index clears every entry, and a publication with no stored list is ignored.
        getEpubContent(publication)?.let { content ->
            content.forEachIndexed { index, element ->
                element.isPlaying = index == contentIndex
            }
        }
    }

    companion object {
        /**
         * Being in the companion object, this map outlives any single view model instance.
         */
        private val epubContents = HashMap<Int, List<Content>>()
    }
}
