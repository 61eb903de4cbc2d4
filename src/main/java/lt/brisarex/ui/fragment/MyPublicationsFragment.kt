/*
 * Shows the user's publications in a paginated list, loaded through MyPublicationsViewModel for
 * the type given by publicationType, which is Downloaded unless overridden. onViewCreated wires
 * pull-to-refresh, the toolbar and scroll pagination, then registers the state observer and starts
 * the first load. Each state from the view model drives the refresh spinner and goes to
 * updatePublications, which rebuilds the list for the first page and appends to it for later
 * pages. Subclasses customize publicationType, headerTitle and delete handling, while row
 * callbacks open publication or search screens through deep-link URIs.
 */
package lt.brisarex.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import lt.brisarex.BuildConfig
import lt.brisarex.R
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.model.publication.PublicationsType
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.extension.showMessage
import lt.brisarex.ui.adapter.BindableUniViewAdapter
import lt.brisarex.ui.layout.VerticalItemDivider
import lt.brisarex.ui.listener.scroll.PaginationOnScrollListener
import lt.brisarex.ui.view.BindableHeaderView
import lt.brisarex.ui.view.EmptyListView
import lt.brisarex.ui.view.PublicationsItemView
import lt.brisarex.view.model.MyPublicationsState
import lt.brisarex.view.model.MyPublicationsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

open class MyPublicationsFragment : RecyclerUniFragment<Publication>() {

    val myPublicationsViewModel: MyPublicationsViewModel by viewModel()

    /**
     * The view factory maps the Header and EmptyList type values to their own views; any other
     * view type value gets a publication row whose taps go to this fragment's navigation and
     * delete hooks.
     */
    override val itemsAdapter = BindableUniViewAdapter<Publication>(
        onGetView = { parent, viewType ->
            when (viewType) {
                // headerTitle is read each time a header view is created, so a subclass override
                // takes effect here.
                BindableViewType.Header.value -> BindableHeaderView<Publication>(parent.context).setTitle(headerTitle)

                BindableViewType.EmptyList.value ->
                    EmptyListView<Publication>(parent.context).apply {
                        setTitle(getString(R.string.mypublications_empty_icon))
                    }

                else -> PublicationsItemView(parent.context)
                    .setIsDeleteEnabled(true)
                    .onTouchCallback(::onNavigateToPublication)
                    .setIsDeleteVisible(::getIsDeleteVisible)
                    .onTouchDeleteCallback(::onTouchDeleteCallback)
                    .onAuthorCallback { navigateToSearch("author", it.title) }
                    .onFormatCallback { navigateToSearch("format", it.id.toString()) }
                    .onSpeakerCallback { navigateToSearch("speaker", it.id.toString()) }
                    .onLanguageCallback { navigateToSearch("language", it.id.toString()) }
            }
        }
    )

    // The view model is resolved only when the callbacks run, not while the fragment is constructed
    private val paginationOnScrollListener = PaginationOnScrollListener(
        isLoading = { myPublicationsViewModel.isLoading() },
        hasNext = { myPublicationsViewModel.hasPaginationNext(publicationType) },
        onLoadMore = { myPublicationsViewModel.getMore(publicationType) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            swipeToRefreshLayout.apply {
                isEnabled = true
                // Pull-to-refresh calls the same refresh() as the first load, so it reloads the
                // current publicationType.
                onRefresh(
                    isCurrentlyLoading = myPublicationsViewModel::isLoading,
                    listener = ::refresh
                )
            }
            toolbarView.apply {
                setIsBackVisible(true)
                onTouchSearchCallback { onNavigateToSearch() }
                // Lite builds hide the search and profile buttons.
                setIsSearchVisible(!BuildConfig.IS_LITE)
                setIsProfileVisible(!BuildConfig.IS_LITE)
            }
            recyclerView.addItemDecoration(VerticalItemDivider(requireContext()))
            recyclerView.addOnScrollListener(paginationOnScrollListener)
        }
        // The observer is registered before refresh() starts loading, so states from that first
        // load reach this fragment's handler.
        observe()
        refresh()
    }

    open fun refresh() {
        myPublicationsViewModel.getPublications(publicationType)
    }

    open val publicationType: PublicationsType
        get() = PublicationsType.Downloaded

    fun onNavigateToPublication(publication: Publication) {
        // requireId() supplies the id that goes into the publication deep link.
        findNavController().navigate(Uri.parse("elvis://elvis/publication/${publication.requireId()}"))
    }

    private fun onNavigateToSearch() {
        findNavController().navigate(Uri.parse("elvis://elvis/publications_search"))
    }

    open fun observe() {
        myPublicationsViewModel.publicationsState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is MyPublicationsState.Loading -> viewBinding.swipeToRefreshLayout.isRefreshing = true
                is MyPublicationsState.Success -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = false
                    updatePublications(state.publications)
                }
                is MyPublicationsState.Failure -> {
                    // On failure an empty update runs, so a first page shows only the header and
                    // the empty-list row, while a later page adds nothing.
                    showMessage(state.cause)
                    updatePublications()
                    viewBinding.swipeToRefreshLayout.isRefreshing = false
                }
            }
        }
    }

    /**
     * Example: on page 1 with three publications the list becomes [Header, p1, p2, p3]; on page 1
     * with none it becomes [Header, EmptyList]; on page 2 with two publications, those two are
     * appended after the existing rows.
     */
    private fun updatePublications(publications: List<Publication> = emptyList()) {
        val currentPage = myPublicationsViewModel.getCurrentPage()
        println(currentPage)

        if (myPublicationsViewModel.getCurrentPage() > 1)
            itemsAdapter.addItems(publications.map { BindableUniViewAdapter.ViewType(it) })
        else {
            val items = publications.map { BindableUniViewAdapter.ViewType(it) }.toMutableList()
            items.add(0, BindableUniViewAdapter.ViewType(viewType = BindableViewType.Header))

            if (publications.isEmpty())
                items.add(1, BindableUniViewAdapter.ViewType(viewType = BindableViewType.EmptyList))

            itemsAdapter.setItems(items)
        }
    }

    fun navigateToSearch(key: String, value: String) {
        // The value is URI-encoded, so an author like "A & B" becomes ?author=A%20%26%20B and
        // cannot split the query string.
        findNavController().navigate(Uri.parse("elvis://elvis/publications_search?${key}=${Uri.encode(value)}"))
    }

    open val headerTitle: String
        get() = ""

    /**
     * Returning false by default keeps the delete control hidden on every row.
     */
    open fun getIsDeleteVisible(publication: Publication): Boolean = false

    /**
     * The base version throws, so a subclass that makes delete visible through getIsDeleteVisible
     * needs to override this.
     */
    open fun onTouchDeleteCallback(publication: Publication): Unit =
        throw Exception("onTouchDeleteCallback is not implemented")
}
