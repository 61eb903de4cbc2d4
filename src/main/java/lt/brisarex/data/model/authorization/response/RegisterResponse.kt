/*
 * Registration reply implementing BaseResponse; unlike the login reply, user and token are
 * declared non-null, and only message may be absent.
 */
package lt.brisarex.data.model.authorization.response

import com.squareup.moshi.Json
import lt.brisarex.data.model.general.BaseResponse
import lt.brisarex.data.model.user.User

data class RegisterResponse(
    @Json(name = "message") val message: String? = null,
    @Json(name = "user") val user: User,
    @Json(name = "token") val token: String
) : BaseResponse
