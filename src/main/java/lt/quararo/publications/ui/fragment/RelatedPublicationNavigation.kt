/*
 * Opens the touched publication by navigating from the publication screen to itself with that
 * publication's id, so related items open as a new entry of the same screen.
 */
package lt.quararo.publications.ui.fragment

import androidx.navigation.fragment.findNavController
import lt.brisarex.data.model.publication.Publication

internal class RelatedPublicationNavigation(private val fragment: PublicationFragment) : (Publication) -> Unit {

    override fun invoke(publication: Publication) {
        val id = publication.requireId()
        fragment.findNavController()
            .navigate(PublicationFragmentDirections.actionPublicationFragmentSelf(id))
    }
}
