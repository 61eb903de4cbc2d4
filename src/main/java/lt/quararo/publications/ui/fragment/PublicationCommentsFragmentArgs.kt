/*
 * Carries the one required Publication argument for the comments fragment and converts it to and
 * from a Bundle or a SavedStateHandle under the key "publication". Each direction checks at
 * runtime whether Publication implements Parcelable, then Serializable, and uses the matching
 * storage call; if it implements neither, it throws UnsupportedOperationException. The two reading
 * factories throw IllegalArgumentException when the key is absent or holds null, so every instance
 * they build holds a non-null publication. Writers and readers are linked only by the shared key
 * string.
 */
package lt.quararo.publications.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import lt.brisarex.data.model.publication.Publication

data class PublicationCommentsFragmentArgs(
  val publication: Publication
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(Publication::class.java)) {
      result.putParcelable("publication", this.publication as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Publication::class.java)) {
      result.putSerializable("publication", this.publication as Serializable)
    } else {
      throw UnsupportedOperationException(Publication::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Builds a new handle holding only this argument, with the same type checks and order as
   * toBundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Publication::class.java)) {
      result.set("publication", this.publication as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Publication::class.java)) {
      result.set("publication", this.publication as Serializable)
    } else {
      throw UnsupportedOperationException(Publication::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PublicationCommentsFragmentArgs {
      // Reading a custom Parcelable needs a class loader that can see its class, so this one is
      // set before any get.
      bundle.classLoader = PublicationCommentsFragmentArgs::class.java.classLoader
      val __publication : Publication?
      if (bundle.containsKey("publication")) {
        if (Parcelable::class.java.isAssignableFrom(Publication::class.java) ||
            Serializable::class.java.isAssignableFrom(Publication::class.java)) {
          // The untyped get returns whatever was stored under the key; the cast throws
          // ClassCastException if it is not a Publication.
          __publication = bundle.get("publication") as Publication?
        } else {
          throw UnsupportedOperationException(Publication::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key may be present with a null value, which is rejected separately from a missing
        // key.
        if (__publication == null) {
          throw IllegalArgumentException("Argument \"publication\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"publication\" is missing and does not have an android:defaultValue")
      }
      // Past both checks the compiler treats the value as non-null.
      return PublicationCommentsFragmentArgs(__publication)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PublicationCommentsFragmentArgs {
      val __publication : Publication?
      if (savedStateHandle.contains("publication")) {
        if (Parcelable::class.java.isAssignableFrom(Publication::class.java) ||
            Serializable::class.java.isAssignableFrom(Publication::class.java)) {
          // The indexed get takes its type, Publication?, from the declared variable; no class
          // loader is set on this path, unlike fromBundle.
          __publication = savedStateHandle["publication"]
        } else {
          throw UnsupportedOperationException(Publication::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As in fromBundle, a present key holding null is rejected.
        if (__publication == null) {
          throw IllegalArgumentException("Argument \"publication\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"publication\" is missing and does not have an android:defaultValue")
      }
      return PublicationCommentsFragmentArgs(__publication)
    }
  }
}
