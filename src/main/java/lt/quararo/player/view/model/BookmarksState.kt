/*
 * States for loading a bookmark list: pending, the loaded bookmarks, or an optional failure
 * message.
 */
package lt.quararo.player.view.model

import lt.brisarex.data.model.bookmark.Bookmark

sealed class BookmarksState {
    object Loading : BookmarksState()
    data class Success(val bookmarks: List<Bookmark>) : BookmarksState()
    data class Failure(val cause: String? = null) : BookmarksState()
}
