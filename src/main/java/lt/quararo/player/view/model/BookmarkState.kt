package lt.quararo.player.view.model

import lt.brisarex.data.model.bookmark.Bookmark

/**
 * The result of adding or deleting one bookmark; Added holds the bookmark as the server stored it.
 */
sealed class BookmarkState {
    object Loading : BookmarkState()
    data class Added(val bookmark: Bookmark) : BookmarkState()
    data class Deleted(val bookmark: Bookmark) : BookmarkState()
    data class Failure(val cause: String? = null) : BookmarkState()
}
