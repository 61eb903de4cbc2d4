/*
 * Holds the two arguments of the player navigation destination, a publication id and a player
 * type, and converts them to and from a Bundle and a SavedStateHandle. The writers and the
 * companion readers share the keys "publicationId" and "playerType", so a value written by
 * toBundle or toSavedStateHandle is read back by the matching factory. Every path checks at run
 * time whether the player type class is Parcelable or Serializable, and throws
 * UnsupportedOperationException if it is neither. The readers reject a missing key, or a null
 * player type, with IllegalArgumentException.
 */
package lt.quararo.player

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import lt.brisarex.resolver.FormatTypeResolver

/**
 * Both fields are required, since neither reader falls back to a default when a key is absent.
 */
data class PlayerNavigationGraphArgs(
    val publicationId: Int,
    val playerType: FormatTypeResolver.PlayerType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("publicationId", this.publicationId)
        // Parcelable is tested first, so a type that implements both interfaces is stored with
        // putParcelable. fromBundle reads either form through the untyped getter.
        if (Parcelable::class.java.isAssignableFrom(FormatTypeResolver.PlayerType::class.java)) {
            result.putParcelable("playerType", this.playerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FormatTypeResolver.PlayerType::class.java)) {
            result.putSerializable("playerType", this.playerType as Serializable)
        } else {
            throw UnsupportedOperationException(
                FormatTypeResolver.PlayerType::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, with the same keys and the same
     * Parcelable-before-Serializable order, so fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["publicationId"] = this.publicationId
        if (Parcelable::class.java.isAssignableFrom(FormatTypeResolver.PlayerType::class.java)) {
            result["playerType"] = this.playerType as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(FormatTypeResolver.PlayerType::class.java)) {
            result["playerType"] = this.playerType as Serializable?
        } else {
            throw UnsupportedOperationException(
                FormatTypeResolver.PlayerType::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayerNavigationGraphArgs {
            // The class loader is set before any read so that a Parcelable or Serializable player
            // type from this module can be resolved when the bundle is unparcelled.
            bundle.classLoader = PlayerNavigationGraphArgs::class.java.classLoader
            if (!bundle.containsKey("publicationId")) {
                throw IllegalArgumentException("Required argument \"publicationId\" is missing and does not have an android:defaultValue")
            }
            // containsKey is checked above because getInt returns 0 for an absent key, which would
            // otherwise pass silently as publication id 0.
            val publicationId = bundle.getInt("publicationId")
            if (!bundle.containsKey("playerType")) {
                throw IllegalArgumentException("Required argument \"playerType\" is missing and does not have an android:defaultValue")
            }
            val playerType: FormatTypeResolver.PlayerType?
            if (Parcelable::class.java.isAssignableFrom(FormatTypeResolver.PlayerType::class.java)
                || Serializable::class.java.isAssignableFrom(FormatTypeResolver.PlayerType::class.java)
            ) {
                // The untyped read covers both storage forms. The cast accepts null so that the
                // check below can report it with its own message.
                playerType = bundle["playerType"] as FormatTypeResolver.PlayerType?
            } else {
                throw UnsupportedOperationException(
                    FormatTypeResolver.PlayerType::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (playerType == null) {
                throw IllegalArgumentException("Argument \"playerType\" is marked as non-null but was passed a null value.")
            }
            return PlayerNavigationGraphArgs(publicationId, playerType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlayerNavigationGraphArgs {
            if (!savedStateHandle.contains("publicationId")) {
                throw IllegalArgumentException("Required argument \"publicationId\" is missing and does not have an android:defaultValue")
            }
            // Read as a nullable Int because a handle can hold an explicit null under a present
            // key, which contains() alone does not catch.
            val publicationId = savedStateHandle.get<Int?>("publicationId")
            if (publicationId == null) {
                throw IllegalArgumentException("Argument \"publicationId\" of type integer does not support null values")
            }
            if (!savedStateHandle.contains("playerType")) {
                throw IllegalArgumentException("Required argument \"playerType\" is missing and does not have an android:defaultValue")
            }
            val playerType: FormatTypeResolver.PlayerType?
            if (Parcelable::class.java.isAssignableFrom(FormatTypeResolver.PlayerType::class.java)
                || Serializable::class.java.isAssignableFrom(FormatTypeResolver.PlayerType::class.java)
            ) {
                // The value type comes from the declared variable, so the stored object is
                // returned as a nullable player type whether it was put as Parcelable or
                // Serializable.
                playerType = savedStateHandle.get("playerType")
            } else {
                throw UnsupportedOperationException(
                    FormatTypeResolver.PlayerType::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            if (playerType == null) {
                throw IllegalArgumentException("Argument \"playerType\" is marked as non-null but was passed a null value")
            }
            return PlayerNavigationGraphArgs(publicationId, playerType)
        }
    }
}
