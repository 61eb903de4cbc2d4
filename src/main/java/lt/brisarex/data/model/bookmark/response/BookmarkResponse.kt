/*
 * Wraps one bookmark under the JSON key "data" as a BaseResponse; the bookmark defaults to null.
 */
package lt.brisarex.data.model.bookmark.response

import com.squareup.moshi.Json

import lt.brisarex.data.model.bookmark.Bookmark
import lt.brisarex.data.model.general.BaseResponse

data class BookmarkResponse(
    @Json(name = "data")
    val data: Bookmark? = null
) : BaseResponse
