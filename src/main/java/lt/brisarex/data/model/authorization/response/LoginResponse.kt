/*
 * Login reply where every field is nullable, so a body with only message and errors still fits
 * this type, leaving user and token null.
 */
package lt.brisarex.data.model.authorization.response

import com.squareup.moshi.Json
import lt.brisarex.data.model.user.User

data class LoginResponse(
    @Json(name = "message") val message: String? = null,
    @Json(name = "user") val user: User? = null,
    @Json(name = "token") val token: String? = null,
    @Json(name = "errors") val errors: Map<String, Array<String>>? = null
)
