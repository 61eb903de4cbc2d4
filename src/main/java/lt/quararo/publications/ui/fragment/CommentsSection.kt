/*
 * Toggles the comments area of the publication screen: each call flips the visibility of
 * commentItemsWrap and sets the toggle's expanded state to match. On the first call the container
 * is empty, so it is filled with one BindableCommentItem per comment, followed by a green button
 * that opens the comments screen. Later calls only toggle visibility.
 */
package lt.quararo.publications.ui.fragment

import androidx.navigation.fragment.findNavController
import lt.brisarex.R
import lt.brisarex.extension.isVisible
import lt.brisarex.extension.setIsVisible
import lt.brisarex.ui.view.BindableCommentItem
import lt.brisarex.ui.view.ButtonViewGreen
import lt.quararo.publications.databinding.FragmentPublicationBinding

internal class CommentsSection(
    private val binding: FragmentPublicationBinding,
    private val fragment: PublicationFragment
) : () -> Unit {

    override fun invoke() {
        binding.commentItemsWrap.setIsVisible(!binding.commentItemsWrap.isVisible)
        // Visibility is read after the flip, so the toggle shows the new state.
        binding.toggleComments.setIsExpanded(binding.commentItemsWrap.isVisible)
        // Comments and the "write comment" button are inflated only once, on first expansion
        if (binding.commentItemsWrap.childCount == 0) {
            // A null publication or comment list adds no items, but the button is still added, so
            // childCount is no longer zero and the list is not rebuilt even if the publication
            // appears later.
            fragment.publication?.comments?.forEach { comment ->
                binding.commentItemsWrap.addView(
                    BindableCommentItem(fragment.requireContext())
                        .apply { bind(comment, 0) }
                )
            }
            binding.commentItemsWrap.addView(
                ButtonViewGreen<Unit>(fragment.requireContext())
                    .apply {
                        viewBinding.btn.setText(R.string.comments_write_action)
                        viewBinding.btn.setOnClickListener {
                            // The publication is read at click time; if it is null then, the click
                            // does nothing.
                            fragment.publication?.let { publication ->
                                fragment.findNavController()
                                    .navigate(
                                        PublicationFragmentDirections
                                            .actionPublicationFragmentToPublicationCommentsFragment(
                                                publication
                                            )
                                    )
                            }
                        }
                    }
            )
        }
    }
}
