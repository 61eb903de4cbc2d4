/*
 * Builds NavDirections for the navigation actions leaving the publication screen. Three actions
 * carry arguments through private data classes, each exposing an action id and building an
 * argument Bundle. The search action carries no arguments. Callers obtain directions only through
 * the companion's factory methods, since the class has a private constructor.
 */
package lt.quararo.publications.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import lt.brisarex.data.model.publication.Publication
import lt.quararo.publications.R

class PublicationFragmentDirections private constructor() {

    companion object {
        fun actionPublicationFragmentToPublicationLicenseFragment(
            publication: Publication
        ): NavDirections = ActionPublicationFragmentToPublicationLicenseFragment(publication)

        fun actionPublicationFragmentToPublicationCommentsFragment(
            publication: Publication
        ): NavDirections = ActionPublicationFragmentToPublicationCommentsFragment(publication)

        fun actionPublicationFragmentSelf(
            publicationId: Int
        ): NavDirections = ActionPublicationFragmentSelf(publicationId)

        /**
         * ActionOnlyNavDirections fits here because this action passes no arguments.
         */
        fun actionPublicationFragmentToPublicationsSearchFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_publicationFragment_to_publicationsSearchFragment)
    }

    private data class ActionPublicationFragmentToPublicationLicenseFragment(
        val publication: Publication
    ) : NavDirections {
        override val actionId = R.id.action_publicationFragment_to_publicationLicenseFragment

        /**
         * The Bundle is computed on every access, so each read returns a new instance.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The publication is stored under "publication" as a Parcelable when its class
                // implements Parcelable, and as a Serializable otherwise. The check looks at the
                // class rather than the instance, so every publication takes the same branch. If
                // the class implements neither, reading arguments throws
                // UnsupportedOperationException, while constructing the object still succeeds.
                if (Parcelable::class.java.isAssignableFrom(Publication::class.java)) {
                    result.putParcelable("publication", publication as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Publication::class.java)) {
                    result.putSerializable("publication", publication as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Publication::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    private data class ActionPublicationFragmentToPublicationCommentsFragment(
        val publication: Publication
    ) : NavDirections {
        override val actionId = R.id.action_publicationFragment_to_publicationCommentsFragment

        /**
         * The Bundle is built exactly as for the license action, and only the action id differs.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Publication::class.java)) {
                    result.putParcelable("publication", publication as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Publication::class.java)) {
                    result.putSerializable("publication", publication as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Publication::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    private data class ActionPublicationFragmentSelf(
        val publicationId: Int
    ) : NavDirections {
        override val actionId = R.id.action_publicationFragment_self

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The id goes under "publicationId", the key PublicationFragmentArgs reads, so
                // navigating to this same destination with id 12 yields args whose publicationId
                // is 12.
                result.putInt("publicationId", this.publicationId)
                return result
            }
    }
}
