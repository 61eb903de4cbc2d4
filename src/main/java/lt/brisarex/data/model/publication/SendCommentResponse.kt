/*
 * Moshi reads the optional message; a missing key leaves it null.
 */
package lt.brisarex.data.model.publication

import com.squareup.moshi.Json

data class SendCommentResponse(
    @Json(name = "message") val message: String? = null
)
