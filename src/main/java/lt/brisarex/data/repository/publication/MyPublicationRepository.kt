/*
 * Reads publication lists from MyPublicationService and mirrors favorites into the local
 * PublicationDatabase, falling back to that cache when the favorites request fails.
 * getMyPublications turns the requested PublicationsType into one page argument among five
 * nullable slots and picks the audio endpoint in lite builds. Deletions run through
 * getServiceResponse from BaseRepository. Downloaded and search results come only from the
 * database, and clear wipes every table of that database.
 */
package lt.brisarex.data.repository.publication

import android.util.Log
import lt.brisarex.data.model.Pagination
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.model.publication.PublicationsFilter
import lt.brisarex.data.model.publication.PublicationsType
import lt.brisarex.data.model.publication.response.mypublication.MyPublicationsResponse
import lt.brisarex.data.model.publication.response.publication.PublicationsResponse
import lt.brisarex.data.network.service.MyPublicationService
import lt.brisarex.data.repository.BaseRepository
import lt.brisarex.data.repository.BuildConfig
import lt.brisarex.data.responses.ServiceResponse
import lt.brisarex.data.storage.database.PublicationDatabase
import kotlin.coroutines.cancellation.CancellationException

class MyPublicationRepository(
    val publicationDatabase: PublicationDatabase,
    private val myPublicationService: MyPublicationService
): BaseRepository() {
    private var response: MyPublicationsResponse? = null
    private var isUpdated = false
    suspend fun getMyPublications(
        publicationsType: PublicationsType,
        page: Int = 1,
        wrap: Int = 25
    ): ServiceResponse<PublicationsResponse> = getServiceResponse {
        // Only the slot matching the type gets the page number and the rest stay null; e.g.
        // Favorites with page 3 gives favorites = 3 and nulls elsewhere. If the type matches none
        // of the five, all slots are null.
        val history = if (publicationsType == PublicationsType.History) page else null
        val favorites = if (publicationsType == PublicationsType.Favorites) page else null
        val downloaded = if (publicationsType == PublicationsType.Downloaded) page else null
        val speakersFollowed =
            if (publicationsType == PublicationsType.SpeakersFollowed) page else null
        val authorsFollowed =
            if (publicationsType == PublicationsType.AuthorsFollowed) page else null
        // Lite builds call the audio endpoint, which takes an extra leading argument; the full
        // build sends only wrap and the five slots.
        val response = if (BuildConfig.IS_LITE) {
            myPublicationService.getMyAudioPublications(
                1,
                wrap,
                history,
                favorites,
                downloaded,
                speakersFollowed,
                authorsFollowed
            )
        } else {
            myPublicationService.getMyPublications(
                wrap,
                history,
                favorites,
                downloaded,
                speakersFollowed,
                authorsFollowed
            )
        }
        // A null service result yields null; otherwise getByType selects the result for the
        // requested type.
        response?.getByType(publicationsType)
    }
    suspend fun getFavoritesPublications(
        page: Int = 0,
        wrap: Int = 50,
        filter: PublicationsFilter
    ): PublicationsResponse? {
        return try {
            // A null format in the filter is sent as 0.
            val response = myPublicationService.getMyFavoritePublications(filter.format ?: 0, page, wrap)
            response?.let {
                val publications = it.data.map { publication -> publication.asCompact() }
                // Only an unfiltered first page replaces the cached favorites; filtered or later
                // pages are added on top. With the default page of 0 this test fails, so a default
                // call takes the insert path.
                if (filter.notNullPropertiesCount == 0 && page == 1) {
                    publicationDatabase.publicationsDao.setPublications(publications)
                } else {
                    publicationDatabase.publicationsDao.insertPublications(publications)
                }
            }
            // A null response is returned as is and nothing is written to the database.
            response
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(this.javaClass.simpleName, e.message.toString())
            // On failure every cached publication is served, with pagination derived from the
            // arguments: page 2, wrap 50 gives from 50, to 100, lastPage 0 and total equal to the
            // cache size.
            val publications = publicationDatabase.publicationsDao.getPublications()
           PublicationsResponse(
                data = publications,
                pagination = Pagination(
                    currentPage = page,
                    from = (page - 1) * wrap,
                    lastPage = 0,
                    perPage = wrap,
                    to = page * wrap,
                    total = publications.size
                )
            )
        }
    }
    suspend fun deleteFromHistory(publication: Publication) = getServiceResponse {
         myPublicationService.deleteFromHistory(publication.requireId())
    }
    suspend fun deleteFromReadings(publication: Publication) = getServiceResponse {
        myPublicationService.deleteFromReadings(publication.requireId())
    }
    fun getDownloadedPublications() = publicationDatabase.publicationsDao.getDownloadedPublications()
    suspend fun getPublications(query: String?): PublicationsResponse? {
        try {
            // A null or empty query returns null before touching the database; a database error is
            // logged and also returns null.
            if (query.isNullOrEmpty()) return null
            return PublicationsResponse(
                publicationDatabase.publicationsDao.getPublications(query),
                Pagination()
            )
        } catch (e: Exception) {
            Log.e(this.javaClass.simpleName, e.message.toString())
            return null
        }
    }
    suspend fun clear() {
        // Clears all tables of the database, not just the publication cache.
        publicationDatabase.clearAllTables()
    }
}
