/*
 * Runs publication searches and reports them as SearchState events: Loading is set at once, the
 * fetch runs on the IO dispatcher, and Success or Failure is set through setValueOnMainThread.
 * Each successful response stores its pagination, which getMore and hasPaginationNext read.
 */
package lt.brisarex.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.brisarex.BuildConfig
import lt.brisarex.data.model.Pagination
import lt.brisarex.data.model.publication.PublicationsFilter
import lt.brisarex.data.repository.publication.MyPublicationRepository
import lt.brisarex.data.repository.publication.PublicationRepository
import lt.brisarex.lifecycle.SingleLiveEvent

class SearchViewModel(private val publicationRepository: PublicationRepository,
                      private val myPublicationRepository: MyPublicationRepository) : ViewModel() {

    /**##################### VARS ###########################*/
    val searchState = SingleLiveEvent<SearchState>()
    private var lastPagination: Pagination? = null

    /**##################### LOADING ###########################*/
    fun getPublications(filter: PublicationsFilter, page: Int = 1, wrap: Int = 25) {
        // Start loading
        searchState.value = SearchState.Loading
        // Out we go for the publications
        viewModelScope.launch(Dispatchers.IO) {
            // Lite builds ignore page and wrap and search only by query, with an empty string when
            // the query is null.
            val response = if (!BuildConfig.IS_LITE) publicationRepository.getPublications(filter, page, wrap)
                else myPublicationRepository.getPublications(filter.query ?: "")
            val state = response?.let {
                // Pagination is kept only on success, so after a Failure getMore asks again for
                // the same next page.
                lastPagination = it.pagination
                SearchState.Success(it)
            } ?: SearchState.Failure
            searchState.setValueOnMainThread(state)
        }
    }

    /**
     * The next page is the stored current page plus one, so 3 gives 4, and no stored pagination
     * gives page 1. The default wrap of 25 applies.
     */
    fun getMore(filter: PublicationsFilter) =
        getPublications(filter, (lastPagination?.currentPage ?: 0) + 1)

    fun isLoading() = (searchState.value is SearchState.Loading)

    /**
     * This is false until a successful response has stored pagination.
     */
    fun hasPaginationNext() = lastPagination?.hasNext() ?: false
}
