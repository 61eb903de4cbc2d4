/*
 * Moshi-mapped JSON pair of a nullable evaluation score and the publication it rates.
 */
package lt.brisarex.data.model.user

import com.squareup.moshi.Json
import lt.brisarex.data.model.publication.response.publication.PublicationResponse

data class RatedBook(
    @Json(name = "evaluation") var evaluation: Float? = null,
    @Json(name = "publication_data") var publicationData: PublicationResponse
)
