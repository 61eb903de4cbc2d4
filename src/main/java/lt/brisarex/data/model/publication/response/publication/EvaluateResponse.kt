/*
 * Holds an evaluation reply; absent data or message stays null by default.
 */
package lt.brisarex.data.model.publication.response.publication

import com.squareup.moshi.Json

data class EvaluateResponse(
    @Json(name = "data") val data: PublicationResponse? = null,
    @Json(name = "message") val message: String? = null
)
