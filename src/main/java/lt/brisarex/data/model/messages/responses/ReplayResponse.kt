package lt.brisarex.data.model.messages.responses

import com.squareup.moshi.Json
import lt.brisarex.data.model.general.BaseResponse
import lt.brisarex.data.model.messages.Message

/**
 * Like SendResponse, "data" holds the reply as one Message.
 */
data class ReplayResponse(
    @Json(name = "data") val message: Message
) : BaseResponse
