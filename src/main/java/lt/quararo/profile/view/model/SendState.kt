/*
 * Represents one message send as loading, success with the sent message, or failure with optional
 * text.
 */
package lt.quararo.profile.view.model

import lt.brisarex.data.model.messages.Message

sealed class SendState {
    object Loading : SendState()
    data class Success(val message: Message) : SendState()
    data class Failure(val message: String? = null) : SendState()
}
