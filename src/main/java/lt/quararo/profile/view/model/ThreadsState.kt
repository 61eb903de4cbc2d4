/*
 * Represents loading a list of threads as pending, success with the list, or failure with optional
 * text.
 */
package lt.quararo.profile.view.model

import lt.brisarex.data.model.messages.Message

sealed class ThreadsState {
    object Loading : ThreadsState()
    data class Success(val threads: List<Message>) : ThreadsState()
    data class Failure(val message: String? = null) : ThreadsState()
}
