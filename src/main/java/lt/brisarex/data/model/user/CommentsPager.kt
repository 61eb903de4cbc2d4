/*
 * Pairs an integer count with nested Comments read from JSON.
 */
package lt.brisarex.data.model.user

import com.squareup.moshi.Json

data class CommentsPager(
    @Json(name = "count")
    val count: Int,
    @Json(name = "comments")
    val comments: Comments
)
