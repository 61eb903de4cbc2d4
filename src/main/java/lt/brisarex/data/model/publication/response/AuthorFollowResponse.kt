/*
 * Pairs the followed author with the server's message when a follow request returns.
 */
package lt.brisarex.data.model.publication.response

import com.squareup.moshi.Json
import lt.brisarex.data.model.publication.Author

data class AuthorFollowResponse(
    @Json(name = "author") val author: Author,
    @Json(name = "message") val message: String
)
