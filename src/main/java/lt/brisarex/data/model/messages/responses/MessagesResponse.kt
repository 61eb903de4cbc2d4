/*
 * Moshi reads the JSON array under the "data" key into a list of Message threads.
 */
package lt.brisarex.data.model.messages.responses

import com.squareup.moshi.Json
import lt.brisarex.data.model.general.BaseResponse
import lt.brisarex.data.model.messages.Message

data class MessagesResponse(
    @Json(name = "data") val threads: List<Message>
) : BaseResponse
