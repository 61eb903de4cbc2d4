/*
 * Carries the message screen's arguments, a required but nullable subject and an optional thread,
 * to and from navigation bundles and saved state. The two writers store both values under the keys
 * "thread" and "subject", and the companion readers read them back under the same keys, so the
 * keys must match on both sides. The readers rebuild an instance and throw when the subject key is
 * absent.
 */
package lt.quararo.profile.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import lt.brisarex.data.model.messages.Message

/**
 * subject has no default, so every caller must pass it, though null is accepted; thread falls back
 * to null when omitted.
 */
data class MessageFragmentArgs(
    val subject: String?,
    val thread: Message? = null
) : NavArgs {
    @Suppress("CHECKRESULT")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the Message class, not on the value, so a null thread is still stored as
        // an explicit null; if Message were neither Parcelable nor Serializable, nothing would be
        // stored and the readers would yield a null thread.
        if (Parcelable::class.java.isAssignableFrom(Message::class.java)) {
            result.putParcelable("thread", this.thread as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Message::class.java)) {
            result.putSerializable("thread", this.thread as Serializable?)
        }
        // Always written, even when null, so the key exists on read; a thread opened with a null
        // subject therefore comes back with a null subject instead of throwing.
        result.putString("subject", this.subject)
        return result
    }

    @Suppress("CHECKRESULT")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Message::class.java)) {
            result.set("thread", this.thread as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Message::class.java)) {
            result.set("thread", this.thread as Serializable?)
        }
        result.set("subject", this.subject)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageFragmentArgs {
            // Gives the bundle a loader that can find Message, so a parcelled thread can be
            // unmarshalled.
            bundle.setClassLoader(MessageFragmentArgs::class.java.classLoader)
            val __thread : Message?
            if (bundle.containsKey("thread")) {
                if (Parcelable::class.java.isAssignableFrom(Message::class.java) ||
                    Serializable::class.java.isAssignableFrom(Message::class.java)) {
                    __thread = bundle.get("thread") as Message?
                } else {
                    throw UnsupportedOperationException(Message::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __thread = null
            }
            return MessageFragmentArgs(
                if (bundle.containsKey("subject")) {
                    bundle.getString("subject")
                } else {
                    throw IllegalArgumentException("Required argument \"subject\" is missing and does not have an android:defaultValue")
                },
                __thread
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessageFragmentArgs {
            val __thread : Message?
            if (savedStateHandle.contains("thread")) {
                if (Parcelable::class.java.isAssignableFrom(Message::class.java) ||
                    Serializable::class.java.isAssignableFrom(Message::class.java)) {
                    // Same key and fallback rules as fromBundle, but SavedStateHandle needs no
                    // class loader to be set.
                    __thread = savedStateHandle.get<Message?>("thread")
                } else {
                    throw UnsupportedOperationException(Message::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __thread = null
            }
            return MessageFragmentArgs(
                if (savedStateHandle.contains("subject")) {
                    savedStateHandle["subject"]
                } else {
                    throw IllegalArgumentException("Required argument \"subject\" is missing and does not have an android:defaultValue")
                },
                __thread
            )
        }
    }
}
