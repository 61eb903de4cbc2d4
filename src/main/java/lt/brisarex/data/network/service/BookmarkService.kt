/*
 * Reads, adds and deletes player bookmarks for one publication, with each call keyed by the
 * publication id in the path.
 */
package lt.brisarex.data.network.service

import lt.brisarex.data.model.bookmark.request.AddBookmarkRequest
import lt.brisarex.data.model.bookmark.request.DeleteBookmarkRequest
import lt.brisarex.data.model.bookmark.response.BookmarkResponse
import lt.brisarex.data.model.bookmark.response.BookmarksResponse
import lt.brisarex.data.network.ApiEndpoint
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BookmarkService {
    /**
     * Paged: page and per_page go into the query string.
     */
    @GET(ApiEndpoint.bookmarks)
    suspend fun getBookmarks(
        @Path("id") publicationId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): BookmarksResponse

    @POST(ApiEndpoint.addBookmark)
    suspend fun addBookmark(
        @Path("id") publicationId: Int,
        @Body addBookmarkRequest: AddBookmarkRequest
    ): BookmarkResponse

    /**
     * Deletion is a POST to its own path, and the target bookmark is described in the request body
     * rather than in the URL.
     */
    @POST(ApiEndpoint.deleteBookmark)
    suspend fun deleteBookmark(
        @Path("id") publicationId: Int,
        @Body deleteBookmarkRequest: DeleteBookmarkRequest
    ): BookmarkResponse

}
