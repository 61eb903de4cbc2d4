/*
 * Loads paged publication lists, either general or favorites, plus the filter options, and exposes
 * each as a state stream. Each stream moves to Loading at once, then to Success or Failure from an
 * IO coroutine. Both list loaders store the returned pagination, which getMore and
 * getMoreFavorites read to ask for the next page, so each should follow a load of the same kind.
 */
package lt.quararo.publications.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.brisarex.data.model.Pagination
import lt.brisarex.data.model.publication.PublicationsFilter
import lt.brisarex.data.network.service.PublicationService
import lt.brisarex.data.repository.publication.MyPublicationRepository
import lt.brisarex.data.repository.publication.PublicationRepository
import lt.brisarex.lifecycle.SingleLiveEvent

class PublicationsViewModel(
    private val publicationRepository: PublicationRepository,
    private val myPublicationRepository: MyPublicationRepository,
    private val publicationService: PublicationService
) : ViewModel() {

    val publicationsState = SingleLiveEvent<PublicationsState>()
    val filtersState = SingleLiveEvent<FiltersState>()

    /**
     * Shared by both list kinds: whichever list loaded last sets the next page number and the
     * hasPaginationNext result.
     */
    private var lastPagination: Pagination? = null

    fun getPublications(filter: PublicationsFilter, page: Int = 1, wrap: Int = 25) {
        // Set on the calling thread before the coroutine starts, so isLoading reports true
        // straight away.
        publicationsState.value = PublicationsState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            publicationsState.setValueOnMainThread(
                publicationRepository.getPublications(filter,page,wrap)?.let {
                    lastPagination = it.pagination
                    PublicationsState.Success(it)
                } ?: PublicationsState.Failure
            )
        }
    }

    fun getFavoritePublications(filter: PublicationsFilter,page: Int = 1, wrap: Int = 25) {
        publicationsState.value = PublicationsState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            publicationsState.setValueOnMainThread(
                myPublicationRepository.getFavoritesPublications(page,wrap,filter)?.let {

                    lastPagination = it.pagination
                    PublicationsState.Success(it)
                } ?: PublicationsState.Failure
            )
        }
    }

    fun getMore(filter: PublicationsFilter) {
        // With currentPage 3 this asks for page 4, and with no earlier load it asks for page 1,
        // using the default page size of 25.
        getPublications(filter, (lastPagination?.currentPage ?: 0) + 1)
    }

    fun getMoreFavorites(filter: PublicationsFilter) {
        getFavoritePublications(filter, (lastPagination?.currentPage ?: 0) + 1)
    }

    fun isLoading(): Boolean = publicationsState.value is PublicationsState.Loading

    /**
     * False until a load has succeeded and stored pagination.
     */
    fun hasPaginationNext(): Boolean = lastPagination?.hasNext() ?: false

    fun getFilters(authorQuery: String? = null) {
        filtersState.value = FiltersState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            // A null response and a thrown exception both end in Failure, so observers don't stay
            // on Loading.
            try {
                val response = publicationService.getFilters(authorQuery)
                if (response == null) {
                    filtersState.setValueOnMainThread(FiltersState.Failure)
                } else {
                    filtersState.setValueOnMainThread(FiltersState.Success(response.filters))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                filtersState.setValueOnMainThread(FiltersState.Failure)
            }
        }
    }
}
