/*
 * Moves one required PublicationsFilter, stored under the key "request", between the filter
 * destination's arguments and a Bundle or SavedStateHandle. Writers choose putParcelable or
 * putSerializable from a runtime interface check on PublicationsFilter and throw
 * UnsupportedOperationException if it implements neither. Readers insist the key is present and
 * non-null, throwing IllegalArgumentException otherwise, which makes "request" mandatory for
 * anyone navigating to this destination.
 */
package lt.quararo.publications.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import lt.brisarex.data.model.publication.PublicationsFilter

/**
 * Unlike PublicationsFragmentArgs, the request here is non-nullable and has no default value.
 */
data class PublicationsFilterFragmentArgs(
        val request: PublicationsFilter
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Checking Parcelable first means a filter class implementing both interfaces always
        // travels as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PublicationsFilter::class.java)) {
            result.putParcelable("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PublicationsFilter::class.java)) {
            result.putSerializable("request", this.request as Serializable)
        } else {
            throw UnsupportedOperationException(PublicationsFilter::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // SavedStateHandle.set stores the same value under the same key as toBundle, so
        // fromSavedStateHandle can read back what this writes.
        if (Parcelable::class.java.isAssignableFrom(PublicationsFilter::class.java)) {
            result.set("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PublicationsFilter::class.java)) {
            result.set("request", this.request as Serializable)
        } else {
            throw UnsupportedOperationException(PublicationsFilter::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PublicationsFilterFragmentArgs {
            // The class loader must be set before the get call below so the Bundle can recreate
            // the PublicationsFilter instance when it unparcels.
            bundle.setClassLoader(PublicationsFilterFragmentArgs::class.java.classLoader)
            val __request : PublicationsFilter?
            if (bundle.containsKey("request")) {
                if (Parcelable::class.java.isAssignableFrom(PublicationsFilter::class.java) ||
                        Serializable::class.java.isAssignableFrom(PublicationsFilter::class.java)) {
                    // The nullable cast lets a stored null through to the explicit check that
                    // follows; a value of an unrelated type would instead fail here with
                    // ClassCastException.
                    __request = bundle.get("request") as PublicationsFilter?
                } else {
                    throw UnsupportedOperationException(PublicationsFilter::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__request == null) {
                    throw IllegalArgumentException("Argument \"request\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // No default exists for request, so an absent key is an error rather than a
                // fallback to some value.
                throw IllegalArgumentException("Required argument \"request\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return PublicationsFilterFragmentArgs(__request)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PublicationsFilterFragmentArgs {
            val __request : PublicationsFilter?
            if (savedStateHandle.contains("request")) {
                if (Parcelable::class.java.isAssignableFrom(PublicationsFilter::class.java) ||
                        Serializable::class.java.isAssignableFrom(PublicationsFilter::class.java)) {
                    __request = savedStateHandle.get<PublicationsFilter?>("request")
                } else {
                    throw UnsupportedOperationException(PublicationsFilter::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__request == null) {
                    throw IllegalArgumentException("Argument \"request\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"request\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return PublicationsFilterFragmentArgs(__request)
        }
    }
}
