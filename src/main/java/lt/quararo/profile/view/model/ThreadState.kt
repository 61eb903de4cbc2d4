/*
 * Represents loading one thread as pending, success holding that message, or failure with optional
 * text.
 */
package lt.quararo.profile.view.model

import lt.brisarex.data.model.messages.Message

sealed class ThreadState {
    object Loading : ThreadState()
    data class Success(val thread: Message) : ThreadState()
    data class Failure(val message: String? = null) : ThreadState()
}
