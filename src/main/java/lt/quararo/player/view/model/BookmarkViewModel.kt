/*
 * Loads, adds and deletes bookmarks of a publication through BookmarkRepository, running each
 * request on the IO dispatcher. Outcomes go to two event streams: bookmarksState for the whole
 * list and bookmarkState for single add or delete actions. Each public call first sets Loading
 * directly, then posts the result with setValueOnMainThread from the coroutine. A cached list
 * gathers pages: getBookmarks clears it on the first page and appends later ones, getMore asks for
 * the page after the stored pagination, and a successful delete filters the cache and republishes
 * it.
 */
package lt.quararo.player.view.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import lt.brisarex.data.model.Pagination
import lt.brisarex.data.model.bookmark.Bookmark
import lt.brisarex.data.model.bookmark.request.AddBookmarkRequest
import lt.brisarex.data.model.bookmark.request.DeleteBookmarkRequest
import lt.brisarex.data.model.bookmark.response.BookmarkResponse
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.repository.bookmark.BookmarkRepository
import lt.brisarex.data.responses.ServiceResponse
import lt.brisarex.lifecycle.SingleLiveEvent

class BookmarkViewModel(
    private val bookmarkRepository: BookmarkRepository
) : ViewModel() {

    /**
     * The list inside is grown in place by addAll, and that same instance is passed to Success, so
     * a list an observer already received can grow when a later page arrives.
     */
    private val _bookmarks: MutableStateFlow<MutableList<Bookmark>> = MutableStateFlow(mutableListOf())
    /**
     * Null until the first successful load, so getMore then requests page 1 and hasPaginationNext
     * returns false.
     */
    private val _paginationState: MutableStateFlow<Pagination?> = MutableStateFlow(null)

    val bookmarksState: SingleLiveEvent<BookmarksState> = SingleLiveEvent()
    val bookmarkState: SingleLiveEvent<BookmarkState> = SingleLiveEvent()

    /**
     * A null page is treated as 1, which is what getMore passes when no pagination is stored yet.
     */
    fun getBookmarks(publicationId: Int, page: Int? = 1) {
        bookmarksState.value = BookmarksState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            val response = bookmarkRepository.getBookmarks(
                publicationId = publicationId,
                page = page ?: 1,
                perPage = 20
            )

            when (response) {
                is ServiceResponse.Success -> {
                    // The first page replaces the list, later pages are appended
                    if ((response.result.pagination?.currentPage ?: 1) <= 1) {
                        // A currentPage of 1, 0 or missing counts as the first page, so reloading
                        // page 1 drops all earlier pages.
                        _bookmarks.value = mutableListOf()
                    }
                    val data = response.result.data
                    // At this point a first-page answer has already cleared the cache, and the
                    // pagination is left as it was.
                    if (data == null) {
                        bookmarksState.setValueOnMainThread(BookmarksState.Failure())
                    } else {
                        _bookmarks.value.addAll(data)
                        // Stored only on success: with currentPage 3 stored, getMore asks for page
                        // 4, and after a failure it asks for page 4 again.
                        _paginationState.value = response.result.pagination
                        bookmarksState.setValueOnMainThread(BookmarksState.Success(_bookmarks.value))
                    }
                }
                is ServiceResponse.Failure -> {
                    bookmarksState.setValueOnMainThread(BookmarksState.Failure(response.cause))
                }
            }
        }
    }

    fun getMore(publicationId: Int) {
        // Example: stored currentPage 2 gives page 3; no stored pagination gives null, which
        // becomes page 1.
        getBookmarks(publicationId, page = _paginationState.value?.currentPage?.plus(1))
    }

    fun addBookmark(publicationId: Int, bookmark: Bookmark) {
        bookmarkState.value = BookmarkState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            // The time is sent after integer division by 1000, so 65400 becomes 65.
            val response = bookmarkRepository.addBookmark(
                publicationId = publicationId,
                addBookmarkRequest = AddBookmarkRequest(
                    sector = bookmark.sectorIndex ?: 0,
                    sectorName = bookmark.sectorName ?: "",
                    time = (bookmark.time ?: 0) / 1000,
                    epubId = bookmark.epubId,
                    epubHref = bookmark.epubHref
                )
            )

            // Added leaves the cached list unchanged. An answer without the saved bookmark gives
            // the one that was sent.
            bookmarkState.setValueOnMainThread(
                when (response) {
                    is ServiceResponse.Success -> BookmarkState.Added(response.result.data ?: bookmark)
                    is ServiceResponse.Failure -> BookmarkState.Failure(response.cause)
                }
            )
        }
    }

    fun deleteBookmark(publication: Publication, bookmark: Bookmark) {
        // Passes the id from requireId on to the overload below.
        deleteBookmark(publication.requireId(), bookmark)
    }

    fun deleteBookmark(publicationId: Int, bookmark: Bookmark) {
        bookmarkState.value = BookmarkState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            val response = bookmarkRepository.deleteBookmark(
                publicationId = publicationId,
                deleteBookmarkRequest = DeleteBookmarkRequest(
                    sector = bookmark.sectorIndex ?: 0,
                    sectorName = bookmark.sectorName ?: "",
                    time = bookmark.time ?: 0
                )
            )

            when (response) {
                is ServiceResponse.Success -> {
                    // Drops every cached entry whose sector index, sector name and time all equal
                    // the deleted one, so duplicates go too, and replaces the cache with a new
                    // list.
                    _bookmarks.value = _bookmarks.value
                        .filterNot { entry ->
                            entry.sectorIndex == bookmark.sectorIndex
                                    && entry.sectorName == bookmark.sectorName
                                    && entry.time == bookmark.time
                        }
                        .toMutableList()
                    // The list update is posted before the Deleted event.
                    bookmarksState.setValueOnMainThread(BookmarksState.Success(_bookmarks.value))
                    bookmarkState.setValueOnMainThread(BookmarkState.Deleted(bookmark))
                }
                is ServiceResponse.Failure -> {
                    // On failure the cache and bookmarksState are left unchanged.
                    bookmarkState.setValueOnMainThread(BookmarkState.Failure(response.cause))
                }
            }
        }
    }

    /**
     * Reads the latest value held by each stream, so either pending list load or pending
     * add/delete counts.
     */
    fun isLoading() = bookmarksState.value is BookmarksState.Loading
            || bookmarkState.value is BookmarkState.Loading

    /**
     * False until a page with pagination data has loaded.
     */
    fun hasPaginationNext() = _paginationState.value?.hasNext() ?: false

}
