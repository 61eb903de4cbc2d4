/*
 * Holds the optional "user" object and "message" text; an absent key leaves its field null.
 */
package lt.brisarex.data.model.user.response

import com.squareup.moshi.Json
import lt.brisarex.data.model.user.User

data class UserResponse(
    @Json(name = "user") val user: User? = null,
    @Json(name = "message") val message: String? = null
)
