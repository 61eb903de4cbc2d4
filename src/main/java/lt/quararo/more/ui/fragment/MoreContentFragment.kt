/*
 * Shows one piece of content as a refreshable list: a header with its title, then one row per
 * attribute, or an empty-list view. On view creation it observes the view model's content state
 * and then requests content for the type from the navigation arguments. Loading states drive the
 * refresh spinner, and a success stores the content in loadedContent, whose setter rebuilds the
 * adapter items. A failure clears the list to the header plus the empty view.
 */
package lt.quararo.more.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import org.koin.androidx.viewmodel.ext.android.viewModel

import lt.brisarex.data.model.content.Attribute
import lt.brisarex.data.model.content.Content
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.ui.adapter.BindableUniViewAdapter
import lt.brisarex.ui.adapter.BindableUniViewAdapter.ViewType
import lt.brisarex.ui.fragment.RecyclerUniFragment
import lt.brisarex.ui.view.BindableHeaderView
import lt.brisarex.ui.view.EmptyListView
import lt.quararo.more.ui.view.ContentItemView
import lt.quararo.more.view.model.ContentState
import lt.quararo.more.view.model.MoreViewModel

internal class MoreContentFragment : RecyclerUniFragment<Attribute>() {
    override val showItemDecorations: Boolean = false

    private val contentFragmentArgs by navArgs<MoreContentFragmentArgs>()
    private val moreViewModel by viewModel<MoreViewModel>()

    /**
     * Every assignment rebuilds the adapter items: blocks without an attribute are dropped, and
     * null content or null blocks give the empty layout.
     */
    private var loadedContent: Content? = null
        set(value) {
            // The field is set before the list is rebuilt so that a header view created during
            // that rebuild reads the new title.
            field = value

            val blocks = value?.blocks
            if (blocks != null) {
                updateContent(blocks.mapNotNull { block -> block.attribute })
            } else {
                updateContent()
            }
        }

    override val itemsAdapter: BindableUniViewAdapter<Attribute> =
        BindableUniViewAdapter(
            onGetView = { parent, viewType ->
                when (viewType) {
                    BindableViewType.Header.value ->
                        BindableHeaderView<Attribute>(parent.context, defStyleRes = 0).setTitle(loadedContent?.title)
                    BindableViewType.EmptyList.value -> EmptyListView(parent.context)
                    else -> ContentItemView(parent.context, defStyleRes = 0)
                }
            },
        )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.toolbarView.setIsBackVisible(true)

        // Observing starts before the request is made, so the states that request produces reach
        // this screen.
        observe()
        moreViewModel.getContent(contentFragmentArgs.contentType)
    }

    private fun observe() {
        moreViewModel.contentState.observe(viewLifecycleOwner) {
            when (it) {
                is ContentState.Loading -> viewBinding.swipeToRefreshLayout.isRefreshing = true
                is ContentState.Success -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = false
                    loadedContent = it.content
                }
                is ContentState.Failure -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = false
                    // loadedContent is not cleared here, so only the list items are reset.
                    updateContent()
                }
                else -> viewBinding.swipeToRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * Builds the rows with the header always at index 0. For example, two attributes give [Header,
     * A1, A2], and no attributes give [Header, EmptyList].
     */
    private fun updateContent(attributes: List<Attribute> = emptyList()) {
        itemsAdapter.setItems(
            attributes.map { ViewType<Attribute>(data = it) }
                .toMutableList()
                .apply {
                    add(0, ViewType(viewType = BindableViewType.Header))
                    if (attributes.isEmpty()) {
                        add(ViewType(viewType = BindableViewType.EmptyList))
                    }
                },
        )
    }
}
