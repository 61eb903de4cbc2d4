/*
 * Abstract player fragment that keeps the publication read from its arguments, plus the last
 * bookmark and content passed to setBookmark and setContent. The publication is assigned in
 * onViewCreated, so reading it before the view exists throws. The setters only store their values
 * and do nothing else.
 */
package lt.quararo.player.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import lt.brisarex.data.model.bookmark.Bookmark
import lt.brisarex.data.model.player.Content
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.storage.user.CredentialsStorage
import org.koin.android.ext.android.inject

abstract class BasePlayerUI(contentLayoutId: Int) : Fragment(contentLayoutId), PlayerUIInterface {

    protected val credentialsStorage: CredentialsStorage by inject()

    lateinit var publication: Publication

    var selectedBookmark: Bookmark? = null
    var selectedContent: Content? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be created with a "publication" argument: with none, the !! below
        // throws, and a Parcelable of another type fails the cast.
        val publication: Publication? = requireArguments().getParcelable<Parcelable>("publication") as Publication?
        this.publication = publication!!
        // Results sent under the "bookmark" key are only logged here, not stored as
        // selectedBookmark.
        setFragmentResultListener("bookmark") { requestKey, result ->
            Log.d(TAG, requestKey)
        }
    }

    /**
     * The base version always throws, so search works only where a subclass overrides this.
     */
    override fun startSearch() {
        throw Exception("startSearch is not implemented")
    }

    override fun setBookmark(bookmark: Bookmark) {
        this.selectedBookmark = bookmark
    }

    override fun setContent(content: Content) {
        this.selectedContent = content
    }

    companion object {
        const val TAG = "BasePlayerUI"
    }
}
