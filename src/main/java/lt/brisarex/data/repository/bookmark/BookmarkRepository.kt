/*
 * Exposes three suspend operations on one publication's bookmarks: listing them page by page,
 * adding one and deleting one. Each call hands the matching BookmarkService request to the
 * inherited getServiceResponse as a lambda and returns its ServiceResponse. The repository keeps
 * no state of its own and needs no particular call order.
 */
package lt.brisarex.data.repository.bookmark

import lt.brisarex.data.model.bookmark.request.AddBookmarkRequest
import lt.brisarex.data.model.bookmark.request.DeleteBookmarkRequest
import lt.brisarex.data.model.bookmark.response.BookmarkResponse
import lt.brisarex.data.model.bookmark.response.BookmarksResponse
import lt.brisarex.data.network.service.BookmarkService
import lt.brisarex.data.repository.BaseRepository
import lt.brisarex.data.responses.ServiceResponse

class BookmarkRepository(private val bookmarkService: BookmarkService) : BaseRepository() {

    /**
     * The page and perPage values reach the service as given, with no range checks here.
     */
    suspend fun getBookmarks(
        publicationId: Int,
        page: Int,
        perPage: Int,
    ): ServiceResponse<BookmarksResponse> {
        return getServiceResponse {
            bookmarkService.getBookmarks(publicationId, page, perPage)
        }
    }

    suspend fun addBookmark(
        publicationId: Int,
        addBookmarkRequest: AddBookmarkRequest
    ): ServiceResponse<BookmarkResponse> {
        return getServiceResponse {
            bookmarkService.addBookmark(publicationId, addBookmarkRequest)
        }
    }

    suspend fun deleteBookmark(
        publicationId: Int,
        deleteBookmarkRequest: DeleteBookmarkRequest
    ): ServiceResponse<BookmarkResponse> {
        return getServiceResponse {
            bookmarkService.deleteBookmark(publicationId, deleteBookmarkRequest)
        }
    }
}
