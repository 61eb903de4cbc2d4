/*
 * Moshi reads the optional message; a missing key leaves it null.
 */
package lt.brisarex.data.model.authorization.response

import com.squareup.moshi.Json

data class RequestPasswordResetResponse(
    @Json(name = "message") val message: String? = null
)
