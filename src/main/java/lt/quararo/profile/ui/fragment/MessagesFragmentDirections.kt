/*
 * Builds the navigation action from the messages screen to a single message, packing an optional
 * subject and thread into the argument Bundle that the action hands to the navigation library.
 */
package lt.quararo.profile.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import lt.brisarex.data.model.messages.Message
import lt.quararo.profile.R

class MessagesFragmentDirections private constructor() {
  private data class ActionMessagesFragmentToMessageFragment(
    val subject: String?,
    val thread: Message? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_messagesFragment_to_messageFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable; if Message is neither, the thread is left out
        // of the Bundle while subject is still written.
        if (Parcelable::class.java.isAssignableFrom(Message::class.java)) {
          result.putParcelable("thread", this.thread as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Message::class.java)) {
          result.putSerializable("thread", this.thread as Serializable?)
        }
        result.putString("subject", this.subject)
        return result
      }
  }

  companion object {
    /**
     * This is the only way to create the private action; thread defaults to null, and a null
     * subject is stored as null.
     */
    public fun actionMessagesFragmentToMessageFragment(subject: String?, thread: Message? = null):
        NavDirections = ActionMessagesFragmentToMessageFragment(subject, thread)
  }
}
