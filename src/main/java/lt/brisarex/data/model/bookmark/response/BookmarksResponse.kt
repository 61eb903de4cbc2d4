/*
 * A bookmark list from "data" with pagination from "meta", both nullable; unlike BookmarkResponse,
 * it is not a BaseResponse.
 */
package lt.brisarex.data.model.bookmark.response

import com.squareup.moshi.Json

import lt.brisarex.data.model.Pagination
import lt.brisarex.data.model.bookmark.Bookmark

data class BookmarksResponse(
    @Json(name = "data")
    val data: List<Bookmark>? = null,

    @Json(name = "meta")
    val pagination: Pagination? = null
)
