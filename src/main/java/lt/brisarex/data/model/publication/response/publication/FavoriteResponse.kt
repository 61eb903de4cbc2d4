/*
 * Wraps a favorite reply's optional publication and message, each defaulting to null.
 */
package lt.brisarex.data.model.publication.response.publication

import com.squareup.moshi.Json

data class FavoriteResponse(
    @Json(name = "data")
    val data: PublicationResponse? = null,
    @Json(name = "message")
    val message: String? = null
)
