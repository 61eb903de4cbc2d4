/*
 * Shows a paginated list of favorite publications in a recycler view, with a header row, an
 * empty-state row and item rows that open a publication when touched. onViewCreated sets up the
 * toolbar, swipe-to-refresh and the scroll listener, then starts observing the view model's state
 * before asking for the first load. Refreshes and next-page loads both go to the view model with
 * the same filter. Results arrive only through the observed state, and setItems either replaces
 * the whole list or appends rows, depending on the page number.
 */
package lt.quararo.publications.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.model.publication.PublicationsFilter
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.ui.adapter.BindableUniViewAdapter
import lt.brisarex.ui.fragment.RecyclerUniFragment
import lt.brisarex.ui.layout.VerticalItemDivider
import lt.brisarex.ui.listener.scroll.PaginationOnScrollListener
import lt.brisarex.ui.view.BindableHeaderView
import lt.brisarex.ui.view.BindableMessageView
import lt.brisarex.ui.view.EmptyListView
import lt.brisarex.ui.view.PublicationsItemView
import lt.brisarex.view.model.UserViewModel
import lt.quararo.publications.navigator.PublicationsNavigatorInterface
import lt.quararo.publications.view.model.PublicationsState
import lt.quararo.publications.view.model.PublicationsViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class PublicationsFragment : RecyclerUniFragment<Publication>() {

    private val publicationsViewModel by viewModel<PublicationsViewModel>()

    private val userViewModel by viewModel<UserViewModel>()

    /**
     * Koin's inject is lazy, so findNavController runs on the first navigation call rather than
     * when the fragment is constructed.
     */
    private val publicationsNavigator: PublicationsNavigatorInterface by inject {
        parametersOf(findNavController())
    }

    /**
     * Refresh and next-page loads share this filter; it is not reassigned anywhere in this class.
     */
    private var filter = PublicationsFilter(favorite = 1)

    override val itemsAdapter =
        BindableUniViewAdapter<Publication>(
            onGetView = { parent, viewType ->
                when (viewType) {
                    BindableViewType.Header.value -> BindableHeaderView<Publication>(parent.context, null, 0, 0).setTitle(
                        getString(lt.brisarex.R.string.publications_list)
                    )
                    BindableViewType.Message.value -> BindableMessageView<Publication>(parent.context, null, 0, 0)
                    BindableViewType.EmptyList.value -> EmptyListView<Publication>(parent.context).apply {
                        setTitle(getString(lt.brisarex.R.string.search_empty_list))
                    }
                    else -> PublicationsItemView(parent.context).onTouchCallback {
                        // A publication without an id is sent to the navigator as id 0.
                        publicationsNavigator.navigateToPublication(it.id ?: 0)
                    }
                }
            }
        )

    /**
     * The listener only calls onLoadMore when the view model reports that it is not loading and
     * that another page exists.
     */
    private val paginationOnScrollListener = PaginationOnScrollListener(
        isLoading = { publicationsViewModel.isLoading() },
        hasNext = { publicationsViewModel.hasPaginationNext() },
        onLoadMore = {
            publicationsViewModel.getMoreFavorites(filter)
        }
    )

    private var refreshJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.toolbarView.apply {
            onTouchSearchCallback {
                publicationsNavigator.navigateToSearch()
            }
            // The search callback is registered even though the search control is hidden here.
            setIsSearchVisible(false)
            setIsProfileVisible(false)
        }

        viewBinding.swipeToRefreshLayout.apply {
            isEnabled = true
            onRefresh(
                isCurrentlyLoading = { publicationsViewModel.isLoading() },
                listener = ::refresh
            )
        }
        viewBinding.recyclerView.apply {
            addOnScrollListener(paginationOnScrollListener)
            addItemDecoration(VerticalItemDivider(requireContext()))
        }
        observe()

        refresh()
    }

    private fun refresh() {
        // Cancelling the pending job merges rapid refreshes into one request, for example two
        // refreshes 50 ms apart make a single call after the second one's 100 ms delay.
        refreshJob?.cancel()
        refreshJob = lifecycleScope.launch {
            delay(100)
            publicationsViewModel.getFavoritePublications(filter)
        }
    }

    private fun observe() {
        // The spinner is cleared on every state first, so only Loading shows it, and Failure
        // simply stops it.
        publicationsViewModel.publicationsState.observe(viewLifecycleOwner) { state ->
            viewBinding.swipeToRefreshLayout.isRefreshing = false
            when (state) {
                is PublicationsState.Loading -> viewBinding.swipeToRefreshLayout.isRefreshing =
                    true
                is PublicationsState.Success -> {
                    // A response without a current page counts as page 1, so it replaces the list
                    // instead of appending to it.
                    setItems(state.publicationsResponse.data, state.publicationsResponse.pagination.currentPage ?: 1)
                }
                is PublicationsState.Failure -> {}
            }
        }
    }

    private fun setItems(items: List<Publication>, page: Int) {
        // For the first page the list is rebuilt with the header at index 0. For example, 3
        // publications give 4 rows, and none give the header plus the empty-list row.
        if (page <= 1) {
            val adapterViewModels =
                items.map { BindableUniViewAdapter.ViewType(it) }.toMutableList()
            adapterViewModels.apply {
                add(
                    0,
                    BindableUniViewAdapter.ViewType(
                        null,
                        BindableViewType.Header
                    )
                )
                if (items.isEmpty()) add(
                    BindableUniViewAdapter.ViewType(
                        null,
                        BindableViewType.EmptyList
                    )
                )
            }
            itemsAdapter.setItems(adapterViewModels)
        } else {
            // Later pages are appended as plain item rows, with no header or empty row.
            val adapterViewModels = items.map { BindableUniViewAdapter.ViewType(it) }.toMutableList()
            itemsAdapter.addItems(adapterViewModels)
        }
    }


}
