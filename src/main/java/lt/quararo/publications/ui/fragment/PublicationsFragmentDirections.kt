/*
 * Builds the NavDirections for the three navigation actions leaving the publications list: to the
 * filter screen with a PublicationsFilter, to a single publication with its integer id, and to
 * search with no arguments. Callers can only use the companion factory functions, since the
 * class's constructor and the argument-carrying classes are private.
 */
package lt.quararo.publications.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import lt.brisarex.data.model.publication.PublicationsFilter
import lt.quararo.publications.R

class PublicationsFragmentDirections private constructor() {
    private data class ActionPublicationsFragmentToPublicationsFilter(
        val request: PublicationsFilter
    ) : NavDirections {
        /**
         * actionId ties this object to the navigation action resource; navigate uses it to find
         * the destination.
         */
        override val actionId: Int = R.id.action_publicationsFragment_to_publicationsFilter

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
          get() {
            val result = Bundle()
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
    }

    private data class ActionPublicationsFragmentToPublicationFragment(
        val publicationId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_publicationsFragment_to_publicationFragment

        override val arguments: Bundle
          get() {
            val result = Bundle()
            // The receiving destination must read the int under the same "publicationId" key.
            result.putInt("publicationId", this.publicationId)
            return result
          }
    }

    companion object {
        fun actionPublicationsFragmentToPublicationsFilter(request: PublicationsFilter):
                NavDirections = ActionPublicationsFragmentToPublicationsFilter(request)

        fun actionPublicationsFragmentToPublicationFragment(publicationId: Int): NavDirections =
                ActionPublicationsFragmentToPublicationFragment(publicationId)

        /**
         * ActionOnlyNavDirections carries just the action id and an empty arguments Bundle, since
         * search needs no parameters.
         */
        fun actionPublicationsFragmentToPublicationsSearchFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_publicationsFragment_to_publicationsSearchFragment)
    }
}
