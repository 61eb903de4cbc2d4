/*
 * Maps the JSON "speaker" object to an Author, exposed under the property name author.
 */
package lt.brisarex.data.model.publication.response

import com.squareup.moshi.Json
import lt.brisarex.data.model.publication.Author

data class SpeakerFollowResponse(
    @Json(name = "speaker") val author: Author,
    @Json(name = "message") val message: String
)
