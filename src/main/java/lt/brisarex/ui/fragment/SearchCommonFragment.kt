/*
 * Shows a searchable, paginated list of publications backed by SearchViewModel, with a search
 * header and a filter bar above the results. Typed queries, filter-screen results and
 * swipe-to-refresh all write into the shared mutable filter and then call refresh(). refresh()
 * debounces by cancelling the previous job and asks the view model for publications after 100 ms.
 * The view model's searchState drives setItems, which rebuilds the list for the first page and
 * appends rows for later pages. PaginationOnScrollListener requests further pages with the same
 * filter, while taps on an item's chips open a fresh filtered search through a deep link.
 */
package lt.brisarex.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lt.brisarex.data.model.config.contract.ConfigInterface
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.model.publication.PublicationsFilter
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.extension.gone
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.ui.adapter.BindableUniViewAdapter
import lt.brisarex.ui.listener.scroll.PaginationOnScrollListener
import lt.brisarex.ui.view.BindableFilterView
import lt.brisarex.ui.view.BindableSearchHeaderView
import lt.brisarex.ui.view.EmptyListView
import lt.brisarex.ui.view.PublicationsItemView
import lt.brisarex.view.model.SearchState
import lt.brisarex.view.model.SearchViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Subclasses can override filter and openFilters; by default the filter button does nothing.
 */
open class SearchCommonFragment : RecyclerUniFragment<Publication>() {

    private val searchViewModel by viewModel<SearchViewModel>()
    /**
     * This single instance is handed to BindableFilterView and read by pagination and refresh, so
     * replacing it here affects every later request.
     */
    open var filter: PublicationsFilter = PublicationsFilter()

    override val itemsAdapter = BindableUniViewAdapter<Publication>(
        onGetView = { parent, viewType ->
            when (viewType) {
                BindableViewType.Header.value -> {
                    // The header reads filter.query only when it is created, so a later change to
                    // the query does not retype the header text.
                    BindableSearchHeaderView<Publication>(
                        context = parent.context,
                        voiceSearchActivityResultLauncher = activityResultLauncher,
                        defaultQuery = filter.query,
                        singleLine = true
                    )
                        .setTitle(
                            getString(lt.brisarex.R.string.search_title)
                        )
                        .also {
                            // The launcher is registered when the fragment is constructed, before
                            // any header exists, so results reach the header through this stored
                            // callback. A recreated header overwrites it.
                            activityResultLauncherCallback = it.activityResultLauncherCallback
                            it.onTextChanges = onSearch
                        }
                }

                BindableViewType.Filter.value -> {
                    BindableFilterView<Publication>(parent.context, filter)
                        .setOnFilterOpen {
                            openFilters()
                        }
                        .also {
                            it.viewBinding.sortBtn.gone()
                            // This reference is kept so onSearch and refresh can redraw the filter
                            // bar after the filter changes.
                            filterView = it
                        }
                }

                BindableViewType.EmptyList.value -> {
                    EmptyListView<Publication>(parent.context).also {
                        it.setTitle(
                            getString(lt.brisarex.R.string.search_empty_list)
                        )
                    }
                }

                else -> PublicationsItemView(parent.context)
                    .onTouchCallback {
                        findNavController().navigate(Uri.parse("elvis://elvis/publication/${it.requireId()}"))
                    }
                    .onLanguageCallback {
                        view?.announceForAccessibility(
                            getString(
                                lt.brisarex.R.string.publication_filter_applied,
                                getString(lt.brisarex.R.string.publication_filter_by_language)
                            )
                        )
                        // The language, speaker and format chips pass id_2 as the filter value,
                        // while the author chip passes the title.
                        navigateToSearch(
                            "language",
                            it.id_2.toString()
                        )
                    }
                    .onSpeakerCallback {
                        navigateToSearch(
                            "speaker",
                            it.id_2.toString(),
                        )
                        view?.announceForAccessibility(
                            getString(
                                lt.brisarex.R.string.publication_filter_applied,
                                getString(lt.brisarex.R.string.publication_filter_by_speaker)
                            )
                        )
                    }
                    .onFormatCallback {
                        navigateToSearch(
                            "format",
                            it.id_2.toString()
                        )
                        view?.announceForAccessibility(
                            getString(
                                lt.brisarex.R.string.publication_filter_applied,
                                getString(lt.brisarex.R.string.publication_filter_by_format)
                            )
                        )
                    }
                    .onAuthorCallback {
                        navigateToSearch(
                            "author",
                            it.title.toString()
                        )
                        view?.announceForAccessibility(
                            getString(
                                lt.brisarex.R.string.publication_filter_applied,
                                getString(lt.brisarex.R.string.publication_filter_by_author)
                            )
                        )
                    }
            }
        },
        diffCallback = { newList, oldList ->
            object : DiffUtil.Callback() {
                override fun getOldListSize() = oldList.size

                override fun getNewListSize() = newList.size

                // Rows count as the same item whenever their view types match. Any two publication
                // rows therefore pair up, and a differing id is reported as a content change
                // rather than a move.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    oldList[oldItemPosition].viewType == newList[newItemPosition].viewType

                // Header, filter and empty rows carry no data, so both sides are null and compare
                // equal.
                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    oldList[oldItemPosition].data?.requireId() == newList[newItemPosition].data?.requireId()
            }
        }
    )

    /**
     * No page is requested while a load is running or when the view model reports no next page.
     * Each page uses the current filter.
     */
    private val paginationOnScrollListener = PaginationOnScrollListener(
        isLoading = { searchViewModel.isLoading() },
        hasNext = { searchViewModel.hasPaginationNext() },
        onLoadMore = {
            searchViewModel.getMore(filter)
        }
    )
    /**
     * The query is stored before the filter bar redraws and before refresh, so both see the new
     * text.
     */
    private val onSearch: (String?) -> Unit = {
        filter.query = it
        filterView?.updateUI()
        refresh()
    }
    private val typefaceResolver: TypefaceResolver by inject()
    private var refreshJob: Job? = null
    /**
     * A launcher must be registered before the fragment starts, so it is created in a property
     * initializer.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            activityResultLauncherCallback?.invoke(result)
        }
    private var activityResultLauncherCallback: ((result: ActivityResult) -> Unit)? = null
    private var filterView: BindableFilterView<Publication>? = null
    private val config: ConfigInterface by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pulling down reuses the same debounced refresh as typing.
        viewBinding.swipeToRefreshLayout.isEnabled = true
        viewBinding.swipeToRefreshLayout.onRefresh {
            refresh()
        }

        viewBinding.recyclerView.addOnScrollListener(paginationOnScrollListener)

        viewBinding.toolbarView.setIsBackVisible(true)
        viewBinding.toolbarView.setIsProfileVisible(false)
        // The request only starts after refresh's 100 ms delay, so the observer registered next is
        // in place before results can arrive.
        refresh()
        observe()
    }

    private fun observe() {
        setFragmentResultListener(
            "FILTER_REQUEST"
        ) { _, bundle ->
            bundle.getParcelable<PublicationsFilter>("filter")?.let {
                // The returned filter replaces the whole filter object, including the query,
                // rather than merging into it.
                filter = it
                refresh()
            }
        }
        searchViewModel.searchState.observe(viewLifecycleOwner) {
            // The spinner is cleared for every state, and only Loading turns it back on.
            viewBinding.swipeToRefreshLayout.isRefreshing = false

            when (it) {
                is SearchState.Loading -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = true
                }

                is SearchState.Success -> {
                    setItems(
                        items = it.publicationsResponse.data,
                        page = it.publicationsResponse.pagination.currentPage ?: 1
                    )
                }

                else -> {
                    // Any state other than Loading or Success shows the header, the filter bar and
                    // the empty-list row.
                    setItems(items = emptyList(), page = 1)
                }
            }
        }
    }

    private fun setItems(
        items: List<Publication> = emptyList(),
        page: Int
    ) {
        // For the first page the list is rebuilt with fixed rows in front. For example, three
        // results give Header, Filter, P1, P2, P3, and zero results give Header, Filter,
        // EmptyList.
        if (page <= 1) {
            itemsAdapter.setItems(
                items.map {
                    BindableUniViewAdapter.ViewType(data = it)
                }.toMutableList().apply {
                    add(
                        0,
                        BindableUniViewAdapter.ViewType(
                            viewType = BindableViewType.Header
                        )
                    )
                    // Inserting at index 1 relies on the header having just been placed at index
                    // 0.
                    add(
                        1,
                        BindableUniViewAdapter.ViewType(
                            viewType = BindableViewType.Filter
                        )
                    )
                    if (items.isEmpty()) {
                        add(
                            BindableUniViewAdapter.ViewType(
                                viewType = BindableViewType.EmptyList
                            )
                        )
                    }
                }
            )
        } else {
            // Later pages are appended after the existing rows, so the header and filter bar stay
            // at the top.
            itemsAdapter.addItems(
                items.map {
                    BindableUniViewAdapter.ViewType(data = it)
                }.toMutableList()
            )
        }
    }

    private fun refresh() {
        // Each call cancels the previous job, so while typing only the query still current after
        // 100 ms reaches the view model.
        refreshJob?.cancel()

        refreshJob = lifecycleScope.launch {
            delay(100L)
            searchViewModel.getPublications(filter)
            // The filter bar is redrawn after the request call, reflecting the filter that was
            // sent.
            filterView?.updateUI()
        }
    }

    /**
     * This is a hook for subclasses, wired to the filter view's open button.
     */
    open fun openFilters() {
        // noops
    }

    internal fun navigateToSearch(filterKey: String, filterValue: String) {
        // The value is URL-encoded so titles containing spaces or ampersands stay a single query
        // parameter. For example, "A & B" becomes "A%20%26%20B".
        findNavController().navigate(Uri.parse("elvis://elvis/publications_search?$filterKey=${Uri.encode(filterValue)}"))
    }
}
