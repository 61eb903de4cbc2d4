/*
 * Carries the one required integer navigation argument, publicationId, under the key
 * "publicationId". It converts that argument to and from a Bundle or a SavedStateHandle, and both
 * readers throw IllegalArgumentException when the key is absent.
 */
package lt.quararo.publications.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PublicationFragmentArgs(val publicationId: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PublicationFragmentArgs {
            // The class loader is set before any read, so the bundle unmarshals its contents with
            // this class's loader.
            bundle.setClassLoader(PublicationFragmentArgs::class.java.classLoader)

            return if (bundle.containsKey("publicationId")) {
                PublicationFragmentArgs(bundle.getInt("publicationId"))
            } else {
                throw IllegalArgumentException("Required argument \"publicationId\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PublicationFragmentArgs {
            if (!savedStateHandle.contains("publicationId")) {
                throw IllegalArgumentException("Required argument \"publicationId\" is missing and does not have an android:defaultValue")
            } else {
                // A key that is present but holds null is rejected separately, because the
                // contains check alone would let the null through.
                val publicationId = savedStateHandle.get<Int?>("publicationId")
                    ?: throw IllegalArgumentException("Argument \"publicationId\" of type integer does not support null values")

                return PublicationFragmentArgs(publicationId)
            }
        }
    }

    /**
     * Writing and reading use the same key, so an args object with publicationId 7 survives a
     * toBundle and fromBundle round trip as an equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("publicationId", this.publicationId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["publicationId"] = this.publicationId
        return result
    }
}
