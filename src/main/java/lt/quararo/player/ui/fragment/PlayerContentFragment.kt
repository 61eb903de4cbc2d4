/*
 * Lists the content items of a publication under a header and lets the user pick one from the
 * player. EPUB and DAISY publications get their list directly from the activity-scoped
 * ContentViewModel. Other formats observe contentState and request a fetch by publication id,
 * keeping the refresh spinner on until success or failure. Tapping an item hands it back under the
 * result key "content" and returns to the player destination. The play/pause control toggles the
 * shared MediaViewModel.
 */
package lt.quararo.player.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import lt.brisarex.data.model.player.Content
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.resolver.FormatTypeResolver
import lt.brisarex.ui.adapter.BindableUniViewAdapter
import lt.brisarex.ui.fragment.RecyclerUniFragment
import lt.brisarex.ui.view.BindableHeaderView
import lt.brisarex.ui.view.EmptyListView
import lt.brisarex.view.model.MediaViewModel
import lt.quararo.player.R
import lt.quararo.player.ui.view.PlayerContentItemView
import lt.quararo.player.view.model.ContentState
import lt.quararo.player.view.model.ContentViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PlayerContentFragment : RecyclerUniFragment<Content>() {

    private val playerContentFragmentArgs: PlayerContentFragmentArgs by navArgs()
    /**
     * Activity-scoped, so this instance is shared with other fragments in the same activity.
     */
    private val contentViewModel: ContentViewModel by activityViewModel()

    val mediaViewModel: MediaViewModel by activityViewModel()

    override val itemsAdapter =
        BindableUniViewAdapter<Content>(
            onGetView = { parent, viewType ->
                if (viewType == BindableViewType.Header.value) {
                    BindableHeaderView<Content>(parent.context).setTitle(getString(lt.brisarex.R.string.player_more_content))
                } else if (viewType == BindableViewType.EmptyList.value) {
                    EmptyListView<Content>(parent.context)
                } else {
                    PlayerContentItemView(this@PlayerContentFragment)
                        .onTouchPlayPauseCallback { mediaViewModel.toggle() }
                        .onTouchCallback {
                            // The listener must use the same request key and bundle key,
                            // "content", to read the chosen item.
                            setFragmentResult("content", bundleOf("content" to it))
                            // Passing false keeps the player fragment on the back stack and pops
                            // only what lies above it.
                            findNavController().popBackStack(R.id.playerFragment, false)
                        }
                }
            }
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.toolbarView.setIsBackVisible(true)
        viewBinding.toolbarView.setIsProfileVisible(false)

        // The list starts fully empty, without even the header, until updateContent runs.
        itemsAdapter.setItems(listOf())

        if (FormatTypeResolver.isEpub(playerContentFragmentArgs.publication.format) || FormatTypeResolver.isDaisy(playerContentFragmentArgs.publication.format)) {
            // If this returns null, the list stays empty and no header appears.
            contentViewModel.getEpubContent(playerContentFragmentArgs.publication)?.run {
                updateContent(this)
            }
        } else {
            // Observing through viewLifecycleOwner ties delivery to the current view, so updates
            // stop once the view is destroyed.
            observe()

            setIsSwipeToRefreshLayoutRefreshing(true)
            contentViewModel.getContent(playerContentFragmentArgs.publication.requireId())
        }
    }

    private fun observe() {
        contentViewModel.contentState.observe(viewLifecycleOwner) {
            if (it is ContentState.Success)
            {
                updateContent(it.content)
                setIsSwipeToRefreshLayoutRefreshing(false)

                requireView().announceForAccessibility(getString(lt.brisarex.R.string.player_more_content_loaded))
            }
            else if (it is ContentState.Failure)
            {
                // On failure the list shows the header and the empty-list placeholder.
                updateContent(listOf())
                setIsSwipeToRefreshLayoutRefreshing(false)
            }
            else if (it is ContentState.Loading)
            {
                // The spinner was already turned on before getContent, so Loading only makes the
                // announcement.
                requireView().announceForAccessibility(getString(lt.brisarex.R.string.player_more_content_loading))
            }
        }
    }

    // Header goes first; an empty-list placeholder follows it when there are no items
    private fun updateContent(items: List<Content>) {
        // With two items this gives [Header, item1, item2]. With none it gives [Header,
        // EmptyList].
        val itemViewTypes = items.map { BindableUniViewAdapter.ViewType(it) }.toMutableList().apply {
            add(0, BindableUniViewAdapter.ViewType(null,
                BindableViewType.Header
            ))

            if (items.isEmpty()) {
                add(1, BindableUniViewAdapter.ViewType(null,
                    BindableViewType.EmptyList
                ))
            }
        }
        itemsAdapter.setItems(itemViewTypes)
    }
}
