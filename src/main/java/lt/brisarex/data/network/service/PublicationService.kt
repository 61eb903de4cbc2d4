/*
 * Wraps the publication endpoints: search and detail lookups, filters and groups, download-list
 * and like toggles, ratings, and player history. Calls that return Unit discard the body and throw
 * on a non-2xx reply.
 */
package lt.brisarex.data.network.service

import lt.brisarex.data.model.history.request.CreateHistoryRequest
import lt.brisarex.data.model.history.response.HistoryResponse
import lt.brisarex.data.model.publication.Group
import lt.brisarex.data.model.publication.response.publication.EvaluateResponse
import lt.brisarex.data.model.publication.response.publication.FavoriteResponse
import lt.brisarex.data.model.publication.response.publication.FiltersResponse
import lt.brisarex.data.model.publication.response.publication.PublicationResponse
import lt.brisarex.data.model.publication.response.publication.PublicationsResponse
import lt.brisarex.data.network.ApiEndpoint
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface PublicationService {
    /**
     * With encoded = true, keys and values are sent as given, so the caller must percent-encode
     * them; an empty map sends no query.
     */
    @GET(ApiEndpoint.publications)
    suspend fun getPublications(@QueryMap(encoded = true) params: Map<String, String>): PublicationsResponse

    @GET(ApiEndpoint.publication)
    suspend fun getPublication(@Path(value = "id") publicationId: Int): PublicationResponse

    /**
     * A null query leaves the s parameter out of the URL.
     */
    @GET(ApiEndpoint.filters)
    suspend fun getFilters(@Query("s") query: String? = null): FiltersResponse
    /**
     * Decodes the body straight into a list, with no wrapper response type.
     */
    @GET(ApiEndpoint.groups)
    suspend fun getGroups(): List<Group>

    @POST(ApiEndpoint.publicationDownloadedAdd)
    suspend fun addToDownloadList(@Path(value = "id") publicationId: Int)

    @DELETE(ApiEndpoint.publicationDownloadedRemove)
    suspend fun removeFromDownloadList(@Path(value = "id") publicationId: Int)

    /**
     * Saving uses GET and ignores any body.
     */
    @GET(ApiEndpoint.savePublication)
    suspend fun savePublication(@Path(value = "id") publicationId: Int)

    /**
     * score is written as a form field from the Float's text form; for example, 4.5 becomes
     * score=4.5.
     */
    @FormUrlEncoded
    @POST(ApiEndpoint.evaluatePublication)
    suspend fun evaluatePublication(
        @Path(value = "publication") publicationId: Int,
        @Field("score") score: Float
    ): EvaluateResponse

    @GET(ApiEndpoint.history)
    suspend fun getHistory(@Path(value = "id") publicationId: Int): HistoryResponse

    /**
     * Uses the same path as getHistory, but POST with a body records a new entry.
     */
    @POST(ApiEndpoint.createHistory)
    suspend fun createHistory(
        @Path(value = "id") publicationId: Int,
        @Body createHistoryRequest: CreateHistoryRequest
    ): HistoryResponse

    @POST(ApiEndpoint.addLike)
    suspend fun addLike(@Path(value = "id") publicationId: Int): FavoriteResponse

    /**
     * Uses the same path as addLike; the DELETE method removes the like.
     */
    @DELETE(ApiEndpoint.deleteLike)
    suspend fun deleteLike(@Path(value = "id") publicationId: Int): FavoriteResponse

}
