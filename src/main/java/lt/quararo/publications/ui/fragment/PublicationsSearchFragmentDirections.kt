/*
 * Builds the navigation directions used to leave the publications search screen. The outer class
 * cannot be instantiated, so callers use its companion factories, which return private
 * NavDirections data classes. Each data class pairs a fixed action id with a Bundle that is
 * rebuilt on every read of arguments. One direction carries a publication id as an Int, and the
 * other carries a PublicationsFilter.
 */
package lt.quararo.publications.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import lt.brisarex.data.model.publication.PublicationsFilter
import lt.quararo.publications.R

class PublicationsSearchFragmentDirections private constructor() {

    /**
     * Being a data class, two instances with the same publicationId compare equal.
     */
    private data class ActionPublicationsSearchFragmentToPublicationFragment(
        val publicationId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_publicationsSearchFragment_to_publicationFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The string key is the only link to whoever reads this Bundle, so renaming it
                // here alone breaks that lookup.
                result.putInt("publicationId", this.publicationId)
                return result
            }
    }

    private data class ActionPublicationsSearchFragmentToPublicationsFilter(
        val request: PublicationsFilter
    ) : NavDirections {
        override val actionId: Int = R.id.action_publicationsSearchFragment_to_publicationsFilter
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the declared class, so a type implementing both interfaces
                // is stored as Parcelable; if neither applies, the exception is thrown when
                // arguments is read, not when the direction is created.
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

    companion object {
        /**
         * The factories expose only the NavDirections interface, keeping the concrete classes
         * hidden.
         */
        fun actionPublicationsSearchFragmentToPublicationFragment(publicationId: Int): NavDirections =
            ActionPublicationsSearchFragmentToPublicationFragment(publicationId)
        fun actionPublicationsSearchFragmentToPublicationsFilter(request: PublicationsFilter): NavDirections =
            ActionPublicationsSearchFragmentToPublicationsFilter(request)
    }
}
