/*
 * Moshi reads the "user" object; if the key is absent it stays null.
 */
package lt.brisarex.data.model.user.response

import com.squareup.moshi.Json
import lt.brisarex.data.model.user.UserProfile

data class ProfileResponse(
    @Json(name = "user") val user: UserProfile? = null
)
