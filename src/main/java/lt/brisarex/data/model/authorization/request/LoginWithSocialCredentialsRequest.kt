/*
 * Request body that sends a social sign-in token and its provider name as JSON.
 */
package lt.brisarex.data.model.authorization.request

import com.squareup.moshi.Json

data class LoginWithSocialCredentialsRequest(
    @Json(name = "token") val token: String,
    @Json(name = "provider") val socialAuthorizationType: String
)
