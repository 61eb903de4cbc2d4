/*
 * Builds the navigation action from the player screen to its content screen, carrying the
 * publication as a bundle argument.
 */
package lt.quararo.player.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import lt.brisarex.data.model.publication.Publication
import lt.quararo.player.R

class PlayerFragmentDirections private constructor() {
    private data class ActionPlayerFragmentToPlayerContentFragment(
        val publication: Publication
    ) : NavDirections {
        override val actionId: Int = R.id.action_playerFragment_to_playerContentFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The put call is chosen at runtime by checking whether Publication is Parcelable,
                // then Serializable. The receiving screen must read the same "publication" key. If
                // Publication is neither, reading arguments throws instead of returning an empty
                // bundle.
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
    }

    companion object {
        /**
         * This is the only public way to create the action, and the data class makes two actions
         * equal when their publications are equal.
         */
        fun actionPlayerFragmentToPlayerContentFragment(publication: Publication): NavDirections =
                ActionPlayerFragmentToPlayerContentFragment(publication)
    }
}
