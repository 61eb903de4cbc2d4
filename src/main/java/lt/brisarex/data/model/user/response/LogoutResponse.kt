/*
 * Moshi reads the optional message; a missing key leaves it null.
 */
package lt.brisarex.data.model.user.response

import com.squareup.moshi.Json

data class LogoutResponse(
    @Json(name = "message") val message: String? = null
)
