/*
 * Moshi writes this as a JSON object with email and password keys.
 */
package lt.brisarex.data.model.authorization.request

import com.squareup.moshi.Json

data class LoginWithCredentialsRequest(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String
)
