/*
 * Carries one required Publication argument for a navigation destination and converts it to and
 * from a Bundle or a SavedStateHandle under the key "publication". When writing, the storage form
 * is chosen from the Publication class: Parcelable if it implements Parcelable, otherwise
 * Serializable, otherwise UnsupportedOperationException. When reading, the key must be present and
 * its value non-null, or IllegalArgumentException is thrown. Because both directions use the same
 * key, toBundle pairs with fromBundle and toSavedStateHandle pairs with fromSavedStateHandle.
 */
package lt.quararo.player.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import lt.brisarex.data.model.publication.Publication

/**
 * Implements NavArgs so the Navigation library can hand it to a fragment. Because publication is
 * non-null, both factories below reject a missing or null value.
 */
data class PlayerContentFragmentArgs(
    val publication: Publication
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the Publication class, not the instance, so every call takes the same
        // branch. Parcelable is tried first, so a class that implements both interfaces is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Publication::class.java)) {
            result.putParcelable("publication", this.publication as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Publication::class.java)) {
            result.putSerializable("publication", this.publication as Serializable)
        } else {
            throw UnsupportedOperationException(
                        Publication::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Publication::class.java)) {
            result.set("publication", this.publication as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Publication::class.java)) {
            result.set("publication", this.publication as Serializable)
        } else {
            throw UnsupportedOperationException(
                        Publication::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
        }
        return result
    }

    companion object {
        @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayerContentFragmentArgs {
            // The class loader is set before reading so that a Parcelable Publication can be
            // unmarshalled with this app's classes.
            bundle.classLoader = PlayerContentFragmentArgs::class.java.classLoader
            val __publication : Publication?
            if (bundle.containsKey("publication")) {
                if (Parcelable::class.java.isAssignableFrom(Publication::class.java) ||
                            Serializable::class.java.isAssignableFrom(Publication::class.java)) {
                    // bundle.get is deprecated, which is why DEPRECATION is suppressed. The cast
                    // accepts either form that toBundle may have written.
                    __publication = bundle.get("publication") as Publication?
                } else {
                    throw UnsupportedOperationException(Publication::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected separately from a missing
                // key, so each case gets its own error message.
                if (__publication == null) {
                    throw IllegalArgumentException("Argument \"publication\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"publication\" is missing and does not have an android:defaultValue")
            }
            return PlayerContentFragmentArgs(__publication)
        }

        @Suppress("DEPRECATION", "CAST_NEVER_SUCCEEDS")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlayerContentFragmentArgs {
            val __publication : Publication?
            if (savedStateHandle.contains("publication")) {
                if (Parcelable::class.java.isAssignableFrom(Publication::class.java) ||
                            Serializable::class.java.isAssignableFrom(Publication::class.java)) {
                    __publication = savedStateHandle.get<Publication?>("publication")
                } else {
                    throw UnsupportedOperationException(Publication::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__publication == null) {
                    throw IllegalArgumentException("Argument \"publication\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"publication\" is missing and does not have an android:defaultValue")
            }
            return PlayerContentFragmentArgs(__publication)
        }
    }
}
