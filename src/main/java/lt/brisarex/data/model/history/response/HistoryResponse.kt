/*
 * A JSON reply that wraps a publication under "data" along with a message, and both stay null when
 * absent.
 */
package lt.brisarex.data.model.history.response

import com.squareup.moshi.Json
import lt.brisarex.data.model.publication.response.publication.PublicationResponse

data class HistoryResponse(
    @Json(name = "data")
    val data: PublicationResponse? = null,

    @Json(name = "message")
    val message: String? = null
)
