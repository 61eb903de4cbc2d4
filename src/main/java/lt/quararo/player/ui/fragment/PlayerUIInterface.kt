/*
 * Contract for a player screen that shows content, applies bookmarks and starts searches.
 */
package lt.quararo.player.ui.fragment

import lt.brisarex.data.model.bookmark.Bookmark
import lt.brisarex.data.model.player.Content

interface PlayerUIInterface {
    fun setContent(content: Content)
    fun setBookmark(bookmark: Bookmark)
    fun startSearch()
}
