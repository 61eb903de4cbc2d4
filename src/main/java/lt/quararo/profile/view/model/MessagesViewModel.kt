/*
 * Loads message threads, a single thread, and sends new messages and replies for the view. Each
 * public method first sets its own event to Loading, then makes one repository call on the IO
 * dispatcher inside viewModelScope and publishes Success or Failure to that same event. Replies
 * reuse SendState but go to a separate event. A null repository result always becomes Failure with
 * a fixed key string. Send and reply also turn a ValidationResponse into Failure that carries its
 * message.
 */
package lt.quararo.profile.view.model

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.brisarex.data.model.general.ValidationResponse
import lt.brisarex.data.model.messages.Message
import lt.brisarex.data.model.messages.responses.ReplayResponse
import lt.brisarex.data.model.messages.responses.SendResponse
import lt.brisarex.data.repository.messages.MessagesRepository
import lt.brisarex.lifecycle.SingleLiveEvent

class MessagesViewModel(
    private val messagesRepository: MessagesRepository,
) : ViewModel() {

    /**
     * There is one event per operation, so a pending send does not replace the thread list state.
     */
    val threadsState = SingleLiveEvent<ThreadsState>()
    val sendState = SingleLiveEvent<SendState>()
    val replyState = SingleLiveEvent<SendState>()
    val threadState = SingleLiveEvent<ThreadState>()

    fun getThreads() {
        // Loading is set before the coroutine starts, so observers get it before any result.
        threadsState.value = ThreadsState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            // Any non-null result is Success, and only null falls through to the Failure key.
            messagesRepository.getThreads()
                ?.let { threads -> threadsState.setValueOnMainThread(ThreadsState.Success(threads)) }
                ?: threadsState.setValueOnMainThread(ThreadsState.Failure("network.error.failed_get_messages"))
        }
    }

    fun getThread(thread: Message) {
        threadState.value = ThreadState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            messagesRepository.getThread(thread)
                ?.let { thread -> threadState.setValueOnMainThread(ThreadState.Success(thread)) }
                ?: threadState.setValueOnMainThread(ThreadState.Failure("network.error.failed_get_messages"))
        }
    }

    fun sendMessage(context: Context, subject: String, message: String, images: List<Uri>? = null) {
        sendState.value = SendState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            // The response type picks the state. A SendResponse gives Success with its thread, a
            // ValidationResponse gives Failure with its own message, and any other non-null type
            // gets the generic send key.
            messagesRepository.sendMessage(
                context,
                subject,
                message,
                images
            )?.let { sendResponse ->
                val state = when (sendResponse) {
                    is SendResponse -> SendState.Success(sendResponse.thread)
                    is ValidationResponse -> SendState.Failure(sendResponse.message)
                    else -> SendState.Failure("network.error.failed_send_message")
                }
                sendState.setValueOnMainThread(state)
            } ?: sendState.setValueOnMainThread(SendState.Failure("network.error.failed_send_message"))
        }
    }

    fun replayMessage(context: Context, thread: Message, message: String, images: List<Uri>? = null) {
        replyState.value = SendState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            // Works the same way as sendMessage, but Success carries the reply message, and the
            // result goes to replyState.
            messagesRepository.replayMessage(
                context,
                thread,
                message,
                images
            )?.let { replayResponse ->
                val state = when (replayResponse) {
                    is ReplayResponse -> SendState.Success(replayResponse.message)
                    is ValidationResponse -> SendState.Failure(replayResponse.message)
                    else -> SendState.Failure("network.error.failed_send_message")
                }
                replyState.setValueOnMainThread(state)
            } ?: replyState.setValueOnMainThread(SendState.Failure("network.error.failed_send_message"))
        }
    }

}
