/*
 * Loads the user's own publication lists, whether all of them, by format or favorites only, and
 * deletes entries through the history path.
 */
package lt.brisarex.data.network.service

import lt.brisarex.data.model.history.response.HistoryResponse
import lt.brisarex.data.model.publication.response.mypublication.MyPublicationsResponse
import lt.brisarex.data.model.publication.response.publication.PublicationsResponse
import lt.brisarex.data.network.ApiEndpoint
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@JvmSuppressWildcards
interface MyPublicationService {

    /**
     * Each section of the response pages on its own query key: page for history, pg for favorites,
     * p for downloads, plus speakers_page and authors_page. Retrofit drops null query arguments,
     * so any page left unset is not sent.
     */
    @GET(ApiEndpoint.myPublications)
    suspend fun getMyPublications(
        @Query("per_page") perPage: Int? = null,
        @Query("page") historyPage: Int? = null,
        @Query("pg") favoritesPage: Int? = null,
        @Query("p") downloadedPage: Int? = null,
        @Query("speakers_page") speakersPage: Int? = null,
        @Query("authors_page") authorsPage: Int? = null,
    ): MyPublicationsResponse

    /**
     * Uses the same paging keys as getMyPublications, with format filling the path placeholder.
     */
    @GET(ApiEndpoint.myAudioPublications)
    suspend fun getMyAudioPublications(
        @Path(value = "format") format: Int,
        @Query("per_page") perPage: Int? = null,
        @Query("page") historyPage: Int? = null,
        @Query("pg") favoritesPage: Int? = null,
        @Query("p") downloadedPage: Int? = null,
        @Query("speakers_page") speakersPage: Int? = null,
        @Query("authors_page") authorsPage: Int? = null,
    ): MyPublicationsResponse

    /**
     * format defaults to 0 and fills the path; unlike the other two list calls, only one page key
     * is sent here.
     */
    @GET(ApiEndpoint.myFavoritePublications)
    suspend fun getMyFavoritePublications(
        @Path(value = "format") format: Int = 0,
        @Query("page") historyPage: Int? = null,
        @Query("per_page") perPage: Int? = null,
    ): PublicationsResponse

    @DELETE(ApiEndpoint.deleteHistory)
    suspend fun deleteFromReadings(
        @Path(value = "id") publicationId: Int,
    ): HistoryResponse

    /**
     * Sends exactly the same DELETE request as deleteFromReadings.
     */
    @DELETE(ApiEndpoint.deleteHistory)
    suspend fun deleteFromHistory(
        @Path(value = "id") publicationId: Int,
    ): HistoryResponse

}
