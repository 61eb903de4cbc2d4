/*
 * Holds the single required navigation argument, contentType, and converts it to and from a Bundle
 * or a SavedStateHandle under the key "contentType". Both readers reject a missing key and a null
 * value with IllegalArgumentException, so every instance they create has a non-null contentType.
 */
package lt.quararo.more.ui.fragment

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MoreContentFragmentArgs(
    val contentType: String,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply {
            // The key must match the one the two readers look up.
            putString("contentType", this@MoreContentFragmentArgs.contentType)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            set("contentType", this@MoreContentFragmentArgs.contentType)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoreContentFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = MoreContentFragmentArgs::class.java.classLoader
            val __contentType: String? =
                if (bundle.containsKey("contentType")) {
                    bundle.getString("contentType")
                } else {
                    throw IllegalArgumentException(
                        "Required argument \"contentType\" is missing and does not have " +
                            "an android:defaultValue",
                    )
                }
            // A key that is present but holds null is rejected separately from a missing key.
            if (__contentType == null) {
                throw IllegalArgumentException(
                    "Argument \"contentType\" is marked as non-null but was passed a null value.",
                )
            }
            return MoreContentFragmentArgs(__contentType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MoreContentFragmentArgs {
            val __contentType: String?
            if (savedStateHandle.contains("contentType")) {
                // The value comes back as a nullable String and is checked straight away.
                __contentType = savedStateHandle["contentType"]
                if (__contentType == null) {
                    throw IllegalArgumentException(
                        "Argument \"contentType\" is marked as non-null but was passed a null value",
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"contentType\" is missing and does not have " +
                        "an android:defaultValue",
                )
            }
            return MoreContentFragmentArgs(__contentType)
        }
    }
}
