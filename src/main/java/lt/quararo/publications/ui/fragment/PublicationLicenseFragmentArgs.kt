/*
 * Packs one required Publication into a Bundle or SavedStateHandle under the key "publication" and
 * unpacks it again for the license destination. Each method first checks at runtime whether
 * Publication implements Parcelable or Serializable and picks the matching storage call, throwing
 * UnsupportedOperationException when it implements neither. The two readers also throw
 * IllegalArgumentException when the key is absent or maps to null, so any writer and reader must
 * agree on that exact key string.
 */
package lt.quararo.publications.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import lt.brisarex.data.model.publication.Publication

/**
 * The publication property has no default, so a caller building these arguments must always supply
 * a non-null Publication.
 */
data class PublicationLicenseFragmentArgs(
        val publication: Publication
) : NavArgs {
    /**
     * The suppression covers the cast to Parcelable or Serializable below, which the static type
     * cannot prove; the isAssignableFrom test ensures that only the cast valid for Publication
     * actually runs.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a Publication implementing both is written
        // with putParcelable.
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

    @Suppress("CAST_NEVER_SUCCEEDS")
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
        fun fromBundle(bundle: Bundle): PublicationLicenseFragmentArgs {
            // Pointing the Bundle at this class's loader lets it resolve the Publication class
            // when its contents are unparcelled by the get call below.
            bundle.setClassLoader(PublicationLicenseFragmentArgs::class.java.classLoader)
            val __publication : Publication?
            if (bundle.containsKey("publication")) {
                if (Parcelable::class.java.isAssignableFrom(Publication::class.java) ||
                        Serializable::class.java.isAssignableFrom(Publication::class.java)) {
                    // If the key holds a value of another type, this cast throws
                    // ClassCastException rather than the IllegalArgumentException used for missing
                    // values.
                    __publication = bundle.get("publication") as Publication?
                } else {
                    throw UnsupportedOperationException(Publication::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that exists but maps to null is rejected here, separately from the absent
                // key handled in the else branch.
                if (__publication == null) {
                    throw IllegalArgumentException("Argument \"publication\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"publication\" is missing " +
                        "and does not have an android:defaultValue")
            }
            // Both failure branches throw, so __publication is known non-null at this point and
            // goes straight into the non-null constructor parameter.
            return PublicationLicenseFragmentArgs(__publication)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PublicationLicenseFragmentArgs {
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
                    throw IllegalArgumentException("Argument \"publication\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"publication\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return PublicationLicenseFragmentArgs(__publication)
        }
    }
}
