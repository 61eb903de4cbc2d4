/*
 * Moshi maps the single Message object under the JSON "data" key to thread.
 */
package lt.brisarex.data.model.messages.responses

import com.squareup.moshi.Json
import lt.brisarex.data.model.general.BaseResponse
import lt.brisarex.data.model.messages.Message

data class SendResponse(
    @Json(name = "data") val thread: Message
) : BaseResponse
