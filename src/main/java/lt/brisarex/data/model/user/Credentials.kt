/*
 * Holds a token and its provider; provider defaults to credentials, which isByCredentials checks.
 */
package lt.brisarex.data.model.user

import com.squareup.moshi.Json

data class Credentials(
    @Json(name = "token")
    val token: String,
    @Json(name = "provider")
    val provider: String = "credentials"
) {
    val isByCredentials: Boolean
        get() = provider == "credentials"
}
