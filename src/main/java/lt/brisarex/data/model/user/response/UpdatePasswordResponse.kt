package lt.brisarex.data.model.user.response

import com.squareup.moshi.Json
import lt.brisarex.data.model.general.BaseResponse
import lt.brisarex.data.model.user.User

/**
 * user is required: the caller stores it as the loaded user.
 */
data class UpdatePasswordResponse(
    @Json(name = "message") val message: String? = null,
    @Json(name = "user") val user: User
) : BaseResponse
