/*
 * Loads the user's publication lists and reports progress through three event streams. Each action
 * sets Loading at once, then calls the repository on the IO dispatcher and publishes Success or
 * Failure via setValueOnMainThread. Paging state lives in lastPagination, which getMore,
 * getCurrentPage and hasPaginationNext read. Downloaded publications come from a separate call
 * with no paging.
 */
package lt.brisarex.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.brisarex.data.model.Pagination
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.model.publication.PublicationsType
import lt.brisarex.data.model.publication.response.publication.PublicationsResponse
import lt.brisarex.data.repository.publication.MyPublicationRepository
import lt.brisarex.data.responses.ServiceResponse
import lt.brisarex.lifecycle.SingleLiveEvent

class MyPublicationsViewModel(
    private val myPublicationRepository: MyPublicationRepository
) : ViewModel() {

    val publicationsState: SingleLiveEvent<MyPublicationsState> = SingleLiveEvent()

    val downloadState = SingleLiveEvent<IsDownloadedState>()

    val historyDeleteState = SingleLiveEvent<HistoryDeleteState>()

    /**
     * Pagination from the latest successful server fetch, shared by every publications type; null
     * until one succeeds and kept through failures and downloaded loads.
     */
    private var lastPagination: Pagination? = null

    fun getPublications(publicationsType: PublicationsType, page: Int = 1, wrap: Int = 6) {
        // Set before launching, so isLoading is already true when this returns, which lets callers
        // avoid overlapping requests.
        publicationsState.value = MyPublicationsState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            // Downloaded publications are fetched without paging, so page and wrap are ignored and
            // lastPagination keeps its old value.
            if (publicationsType == PublicationsType.Downloaded) {
                publicationsState.setValueOnMainThread(
                    MyPublicationsState.Success(myPublicationRepository.getDownloadedPublications())
                )
                return@launch
            }

            when (val response =  myPublicationRepository.getMyPublications(publicationsType, page, wrap)) {
                is ServiceResponse.Success<PublicationsResponse> -> {
                    // Stored before Success is published, so observers reading getCurrentPage on
                    // delivery see this page.
                    lastPagination = response.result.pagination

                    publicationsState.setValueOnMainThread(
                        MyPublicationsState.Success(response.result.data)
                    )
                }
                is ServiceResponse.Failure -> {
                    // lastPagination stays unchanged, so a later getMore asks for the same next
                    // page again.
                    publicationsState.setValueOnMainThread(
                        MyPublicationsState.Failure(response.cause)
                    )
                }
            }
        }
    }

    fun getMore(publicationsType: PublicationsType) {
        // With no pagination yet this requests page 1; after page 3 it requests page 4, with wrap
        // at its default of 6.
        getPublications(publicationsType, (lastPagination?.currentPage ?: 0) + 1)
    }

    fun getCurrentPage(): Int {
        return lastPagination?.currentPage ?: 0
    }

    fun isLoading(): Boolean {
        return publicationsState.value is MyPublicationsState.Loading
    }

    fun hasPaginationNext(publicationsType: PublicationsType): Boolean {
        return lastPagination?.hasNext() ?: false
    }

    fun isDownloadedInBackend(publication: Publication) {
        downloadState.value = IsDownloadedState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            // Compares ids against the whole downloaded list, fetched again on each call.
            val isDownloaded = myPublicationRepository.getDownloadedPublications().any { it.id == publication.id }

            downloadState.setValueOnMainThread(IsDownloadedState.Success(isDownloaded))
        }
    }

    fun deleteFromHistory(publication: Publication) {
        historyDeleteState.value = HistoryDeleteState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            when (val response = myPublicationRepository.deleteFromHistory(publication)) {
                is ServiceResponse.Success -> {
                    historyDeleteState.setValueOnMainThread(HistoryDeleteState.Success(response.result.message))
                }
                is ServiceResponse.Failure -> {
                    historyDeleteState.setValueOnMainThread(HistoryDeleteState.Failure(response.cause))
                }
            }
        }
    }

    /**
     * Shares historyDeleteState with deleteFromHistory, so the state alone doesn't show which
     * deletion produced it.
     */
    fun deleteFromReadings(publication: Publication) {
        historyDeleteState.value = HistoryDeleteState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            when (val response = myPublicationRepository.deleteFromReadings(publication)) {
                is ServiceResponse.Success -> {
                    historyDeleteState.setValueOnMainThread(HistoryDeleteState.Success(response.result.message))
                }
                is ServiceResponse.Failure -> {
                    historyDeleteState.setValueOnMainThread(HistoryDeleteState.Failure(response.cause))
                }
            }
        }
    }
}
