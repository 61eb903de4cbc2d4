/*
 * Error body from the API: an optional message and lists of error strings keyed by name.
 */
package lt.brisarex.data.model.authorization.response

import com.squareup.moshi.Json

data class ErrorResponse(
    @Json(name = "message") val message: String? = null,
    @Json(name = "errors") val errors: Map<String, Array<String>>? = null
)
