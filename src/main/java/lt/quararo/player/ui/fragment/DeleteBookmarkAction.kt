/*
 * Passes the fragment's current publication and the captured bookmark to
 * BookmarkViewModel.deleteBookmark; the publication must be non-null when invoked.
 */
package lt.quararo.player.ui.fragment

import lt.brisarex.data.model.bookmark.Bookmark

/**
 * Helper class to remove a bookmark.
 */
internal class DeleteBookmarkAction(
    private val fragment: PlayerFragment,
    private val bookmark: Bookmark
) : () -> Unit {

    override fun invoke() {
        fragment.bookmarkViewModel.deleteBookmark(fragment.publication!!, bookmark)
    }
}
