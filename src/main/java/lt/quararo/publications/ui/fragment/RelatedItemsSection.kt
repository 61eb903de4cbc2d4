/*
 * Toggles the related publications area: each call flips relatedItemsWrap visibility and mirrors
 * it on the toggle. On first expansion the empty container gets one PublicationsItemView per
 * related entry, and touching one opens that publication.
 */
package lt.quararo.publications.ui.fragment

import lt.brisarex.extension.isVisible
import lt.brisarex.extension.setIsVisible
import lt.brisarex.ui.view.PublicationsItemView
import lt.quararo.publications.databinding.FragmentPublicationBinding

internal class RelatedItemsSection(
    private val binding: FragmentPublicationBinding,
    private val fragment: PublicationFragment
) : () -> Unit {

    override fun invoke() {
        binding.relatedItemsWrap.setIsVisible(!binding.relatedItemsWrap.isVisible)
        binding.toggleRelations.setIsExpanded(binding.relatedItemsWrap.isVisible)
        // Related items are inflated only once, on first expansion
        if (binding.relatedItemsWrap.childCount == 0) {
            // Entries whose getRespToPublication returns null are skipped; if none remain, the
            // container stays empty and is filled again on the next call.
            fragment.publication?.related?.mapNotNull { it.getRespToPublication() }?.forEach {
                binding.relatedItemsWrap.addView(
                    PublicationsItemView(fragment.requireContext())
                        .apply { bind(it, 0) }
                        .onTouchCallback(RelatedPublicationNavigation(fragment))
                )
            }
        }
    }
}
