/*
 * Holds an optional PublicationsFilter under the key "filter" for the publications list
 * destination, defaulting to null when nothing is passed. It writes the filter as Parcelable or
 * Serializable depending on which interface PublicationsFilter implements. It reads the filter
 * back with a missing key meaning null instead of an error.
 */
package lt.quararo.publications.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import lt.brisarex.data.model.publication.PublicationsFilter

/**
 * Because filter defaults to null, PublicationsFragmentArgs() is a valid instance meaning no
 * filter was given.
 */
data class PublicationsFragmentArgs(
        val filter: PublicationsFilter? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PublicationsFilter::class.java)) {
            // The key is written even when filter is null, so fromBundle later finds the key and
            // reads back null, the same result as a missing key.
            result.putParcelable("filter", this.filter as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PublicationsFilter::class.java)) {
            result.putSerializable("filter", this.filter as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PublicationsFilter::class.java)) {
            result.set("filter", this.filter as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PublicationsFilter::class.java)) {
            result.set("filter", this.filter as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PublicationsFragmentArgs {
            bundle.setClassLoader(PublicationsFragmentArgs::class.java.classLoader)
            val __filter : PublicationsFilter?
            if (bundle.containsKey("filter")) {
                if (Parcelable::class.java.isAssignableFrom(PublicationsFilter::class.java) ||
                        Serializable::class.java.isAssignableFrom(PublicationsFilter::class.java)) {
                    // No null check follows, since a stored null is a legal value for this
                    // optional argument.
                    __filter = bundle.get("filter") as PublicationsFilter?
                } else {
                    throw UnsupportedOperationException(PublicationsFilter::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key yields the default null rather than an exception.
                __filter = null
            }
            return PublicationsFragmentArgs(__filter)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PublicationsFragmentArgs {
            val __filter : PublicationsFilter?
            if (savedStateHandle.contains("filter")) {
                if (Parcelable::class.java.isAssignableFrom(PublicationsFilter::class.java) ||
                        Serializable::class.java.isAssignableFrom(PublicationsFilter::class.java)) {
                    __filter = savedStateHandle.get<PublicationsFilter?>("filter")
                } else {
                    throw UnsupportedOperationException(PublicationsFilter::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __filter = null
            }
            return PublicationsFragmentArgs(__filter)
        }
    }
}
