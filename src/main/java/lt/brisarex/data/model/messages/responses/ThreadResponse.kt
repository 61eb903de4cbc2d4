/*
 * Moshi reads one Message from the JSON "data" field into the thread property.
 */
package lt.brisarex.data.model.messages.responses

import com.squareup.moshi.Json
import lt.brisarex.data.model.general.BaseResponse
import lt.brisarex.data.model.messages.Message

data class ThreadResponse(
    @Json(name = "data") val thread: Message
) : BaseResponse
