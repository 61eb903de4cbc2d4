/*
 * Combines remote publication and follow calls with a local publication cache. Results fetched
 * from the network are written to the DAO. When a request fails, the cached copy is served or the
 * local change is kept. Favorite, download and playback-history state is set on the publication
 * objects before they are persisted. History and download-list calls are sent only when
 * credentials storage reports a non-anonymous user. CancellationException is always rethrown so
 * that coroutine cancellation still propagates; other exceptions are logged and swallowed.
 */
package lt.brisarex.data.repository.publication

import android.util.Log
import lt.brisarex.data.model.Pagination
import lt.brisarex.data.model.history.request.CreateHistoryRequest
import lt.brisarex.data.model.publication.Author
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.model.publication.PublicationsFilter
import lt.brisarex.data.model.publication.Speaker
import lt.brisarex.data.model.publication.response.publication.PublicationsResponse
import lt.brisarex.data.network.service.FollowService
import lt.brisarex.data.network.service.PublicationService
import lt.brisarex.data.repository.BaseRepository
import lt.brisarex.data.responses.ServiceResponse
import lt.brisarex.data.storage.database.PublicationDatabase
import lt.brisarex.data.storage.user.CredentialsStorage
import kotlin.coroutines.cancellation.CancellationException

class PublicationRepository(
    private val publicationDatabase: PublicationDatabase,
    private val publicationService: PublicationService,
    private val followService: FollowService,
    private val credentialsStorage: CredentialsStorage,
) : BaseRepository() {


    suspend fun getPublications(
        filter: PublicationsFilter,
        page: Int = 1,
        wrap: Int = 25,
    ): PublicationsResponse? = try {
        val queryMap = filter.toQueryMap().apply {
            put("page", page.toString())
            put("per_page", wrap.toString())
        }
        publicationService.getPublications(queryMap)?.apply {
            val publications = this.data.map { it.asCompact() }
            // Only an unfiltered first page goes through setPublications. A filtered request or
            // any later page (for example page 2 with no filter) goes through insertPublications.
            when (filter.notNullPropertiesCount == 0 && page == 1) {
                true -> publicationDatabase.publicationsDao.setPublications(publications)
                else -> publicationDatabase.publicationsDao.insertPublications(publications)
            }
        }
    } catch (e: CancellationException) {
        // Rethrown before the generic catch so that cancelling the coroutine is not turned into
        // the cached-data fallback below.
        throw e
    } catch (e: Exception) {
        Log.e(this.javaClass.simpleName, e.message.toString())
        // Serve the cached publications when the request fails
        val publications = publicationDatabase.publicationsDao.getPublications()
        // The pagination is derived from the requested page and size. For page 3 with wrap 25 the
        // values are 3, 50, 0, 25, 75, followed by the number of cached rows.
        PublicationsResponse(
            publications,
            Pagination(
                page,
                (page - 1) * wrap,
                0,
                wrap,
                page * wrap,
                publications.size
            )
        )
    }

    suspend fun getPublication(publicationId: Int): Publication? {
        // The cached copy is read first. A database failure yields null, so the network fetch
        // below still runs.
        var publication = try {
            publicationDatabase.publicationsDao.getPublication(publicationId)
        } catch (e: Exception) {
            Log.e(this.javaClass.simpleName, e.message.toString())
            null
        }
        try {
            // If the service returns null, the elvis operator keeps the cached copy. If the call
            // throws, the assignment never happens and the cached value is returned.
            publication = publicationService.getPublication(publicationId)?.getRespToPublication()?.apply {
                // The download flag is local state, so it is copied from the cached row onto the
                // freshly fetched object.
                hasDownloaded = publication?.hasDownloaded
                // Playback history is fetched only for signed-in users. A failure here is printed
                // and does not discard the fetched publication.
                if (!credentialsStorage.getIsAnon()) {
                    try {
                        val response = publicationService.getHistory(publicationId)
                        lastPlayedIndex = response?.data?.sector
                        lastPlayedTime = response?.data?.time
                        lastPlayedEpubId = response?.data?.epubId
                        lastPlayedEpubHref = response?.data?.epubHref
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Persisted after the history fields are filled, so the cache holds the server's
                // playback position.
                publicationDatabase.publicationsDao.updatePublication(this)
            } ?: publication
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(this.javaClass.simpleName, e.message.toString())
        }
        return publication
    }

    suspend fun toggleFavorite(
        publicationId: Int,
        shouldFavorite: Boolean,
    ): ServiceResponse<Publication> = getServiceResponse {
        when (shouldFavorite) {
            true -> publicationService.addLike(publicationId)
            else -> publicationService.deleteLike(publicationId)
        }?.data?.getRespToPublication()?.apply {
            // The favorite flag is set from the requested value, not from the response, before the
            // row is updated.
            hasFavorite = shouldFavorite
            publicationDatabase.publicationsDao.updatePublication(this)
        }
    }

    suspend fun toggleAuthor(author: Author, shouldFollow: Boolean) = getServiceResponse {
        when (shouldFollow) {
            // The caller's author object is mutated only when the service returns a non-null
            // response. The response message becomes the result.
            true -> followService.followAuthor(author.id_2)
            else -> followService.unfollowAuthor(author.id_2)
        }?.apply {
            author.hasFollowed = shouldFollow
        }?.message
    }

    suspend fun toggleSpeaker(speaker: Speaker, shouldFollow: Boolean) = getServiceResponse {
        when (shouldFollow) {
            true -> followService.followSpeaker(speaker.id)
            else -> followService.unfollowSpeaker(speaker.id)
        }?.apply {
            // Same pattern as for authors: the speaker object is updated in place only on a
            // non-null response.
            speaker.hasFollowed = shouldFollow
        }?.message
    }

    suspend fun evaluatePublication(publicationId: Int, score: Float) = getServiceResponse {
        publicationService.evaluatePublication(publicationId, score)
    }

    suspend fun createHistory(
        publicationId: Int,
        sector: Int,
        time: Int,
        epubId: String? = null,
        epubHref: String? = null
    ) = try {
        // The local row is updated before the network call, so the position is saved locally even
        // if the request fails. When no row is cached, only the network call runs.
        publicationDatabase.publicationsDao.getPublication(publicationId)?.apply {
            hasHistory = true
            lastPlayedIndex = sector
            lastPlayedTime = time
            lastPlayedEpubId = epubId
            lastPlayedEpubHref = epubHref
            publicationDatabase.publicationsDao.updatePublication(this)
        }
        publicationService.createHistory(
            publicationId,
            CreateHistoryRequest(
                sector,
                time,
                epubId,
                epubHref
            )
        )
        // Both branches end in Unit, so the function's inferred type is Unit rather than the
        // service's response type.
        Unit
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e(this.javaClass.simpleName, e.message.toString())
        Unit
    }


    suspend fun addDownloadedPublication(publication: Publication) = try {
        // Delete followed by insert writes the row with hasDownloaded set whether or not it was
        // cached before. Deletion below only updates the existing row.
        publicationDatabase.publicationsDao.deletePublication(publication)
        publication.hasDownloaded = true
        publicationDatabase.publicationsDao.insertPublication(publication)
        // The server-side download list is changed only for non-anonymous users. A failure there
        // is logged, but the local change has already been written.
        if (!credentialsStorage.getIsAnon()) {
            publicationService.addToDownloadList(publication.id ?: 0)
        }
        Unit
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e(this.javaClass.simpleName, e.message.toString())
        Unit
    }

    suspend fun deleteDownloadedPublication(publication: Publication) = try {
        // The flag is cleared and persisted locally before the optional server removal, so a
        // network error leaves the local state changed.
        publication.hasDownloaded = false
        publicationDatabase.publicationsDao.updatePublication(publication)
        if (!credentialsStorage.getIsAnon()) {
            publicationService.removeFromDownloadList(publication.id ?: 0)
        }
        Unit
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e(this.javaClass.simpleName, e.message.toString())
        Unit
    }

    suspend fun getGroups() = getServiceResponse {
        publicationService.getGroups()
    }
}
