/*
 * Shows a publication's comments in a recycler list headed by a search-style header that acts as a
 * comment composer with voice input. The list is first filled from the comments in the navigation
 * argument, and swipe-to-refresh asks the view model again, whose comments state then drives the
 * list and the spinner. Sending goes from the header's action through onWriteComment to the view
 * model, whose separate comment state locks the header while in flight, then resets it and
 * announces the result. The adapter creates the header lazily, so headerView and the voice
 * callback stay null until the header row is built.
 */
package lt.quararo.publications.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lt.brisarex.R
import lt.brisarex.data.model.publication.Comment
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.extension.hideKeyboardByFocus
import lt.brisarex.extension.showMessage
import lt.brisarex.ui.adapter.BindableUniViewAdapter
import lt.brisarex.ui.adapter.BindableUniViewAdapter.ViewType
import lt.brisarex.ui.fragment.RecyclerUniFragment
import lt.brisarex.ui.view.BindableCommentItem
import lt.brisarex.ui.view.BindableSearchHeaderView
import lt.quararo.publications.view.model.CommentState
import lt.quararo.publications.view.model.CommentsState
import lt.quararo.publications.view.model.CommentsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PublicationCommentsFragment : RecyclerUniFragment<Comment>() {

    private val commentsViewModel: CommentsViewModel by viewModel()
    private val navArgs: PublicationCommentsFragmentArgs by navArgs()

    private var headerView: BindableSearchHeaderView<Comment>? = null
    private var activityResultLauncherCallback: ((ActivityResult) -> Unit)? = null
    /**
     * Registered as a property initializer so registration happens before the fragment starts;
     * results are forwarded to whatever callback the most recently built header exposed, and
     * dropped while none exists.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        activityResultLauncherCallback?.invoke(it)
    }

    override val itemsAdapter = BindableUniViewAdapter(diffCallback = { new, old ->
        object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = old.size
            override fun getNewListSize(): Int = new.size

            override fun areItemsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int
            ): Boolean {
                // Items match only by view type, so every comment row counts as the same item as
                // any other comment row, and changes show up as content updates rather than moves.
                return old[oldItemPosition].viewType == new[newItemPosition].viewType
            }

            override fun areContentsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int
            ): Boolean {
                return old[oldItemPosition].data == new[newItemPosition].data
            }
        }
    }, onGetView = { viewGroup, viewType ->
        if (viewType == BindableViewType.Header.value) {
            BindableSearchHeaderView<Comment>(
                viewGroup.context,
                voiceSearchActivityResultLauncher = activityResultLauncher
            ).setTitle(getString(R.string.comments_title))
                .setIsActionVisible(true)
                .also {
                    headerView = it
                    // Keeps the header's own callback so voice results reach the header that was
                    // just built; a header built later replaces both references.
                    activityResultLauncherCallback = it.activityResultLauncherCallback
                    // onWriteComment is declared below, but this lambda runs only when a row is
                    // created, after all property initializers have finished.
                    it.onAction = onWriteComment
                    it.viewBinding.query.hint = it.context.getString(R.string.comments_write_hint)
                    it.viewBinding.buttonAction.contentDescription =
                        it.context.getString(R.string.comments_send_desc)
                    it.viewBinding.buttonClear.contentDescription =
                        it.context.getString(R.string.comments_clear_desc)
                    it.viewBinding.buttonVoice.contentDescription =
                        it.context.getString(R.string.comments_by_voice_desc)
                }
        } else {
            BindableCommentItem(viewGroup.context)
        }
    })

    /**
     * Null or blank input is ignored, so nothing is sent and the keyboard stays open.
     */
    private val onWriteComment = { content: String? ->
        if (!content.isNullOrBlank()) {
            commentsViewModel.sendComment(navArgs.publication, content)
            hideKeyboardByFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.swipeToRefreshLayout.isEnabled = true
        viewBinding.swipeToRefreshLayout.onRefresh {
            refresh()
        }
        viewBinding.toolbarView.setIsProfileVisible(false)
        viewBinding.toolbarView.setIsBackVisible(true)

        observe()

        // When the publication carries no comments, a message is shown and the list stays empty
        // until a refresh succeeds.
        val comments = navArgs.publication.comments
        if (comments != null) {
            setComments(comments)
        } else {
            showMessage("network.offline.error")
        }
    }

    private fun refresh() {
        commentsViewModel.getComments(navArgs.publication)
    }

    private fun setComments(comments: List<Comment>) {
        val items = comments.map { ViewType(data = it) }.toMutableList()
        // The header goes in at index 0 so it always sits above the comments; for example, 3
        // comments give 4 items with the header first.
        items.add(0, ViewType(viewType = BindableViewType.Header))
        itemsAdapter.setItems(items)
    }

    private fun observe() {
        commentsViewModel.commentsState.observe(viewLifecycleOwner) {
            // The spinner is cleared on every state and set again only for Loading, so Success,
            // Failure and any other state end it.
            viewBinding.swipeToRefreshLayout.isRefreshing = false

            when (it) {
                is CommentsState.Loading -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = true
                }
                is CommentsState.Success -> {
                    setComments(it.comments)
                }
                is CommentsState.Failure -> {
                    showMessage(it.message)
                }
                else -> {
                }
            }
        }

        commentsViewModel.commentState.observe(viewLifecycleOwner) {
            viewBinding.swipeToRefreshLayout.isRefreshing = false
            // Re-enabled on every state, so the composer stays locked only while a send is
            // Loading.
            headerView?.isDisabled = false

            when (it) {
                is CommentState.Loading -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = true
                    headerView?.isDisabled = true
                }
                is CommentState.Success -> {
                    showMessage(it.response.message)
                    headerView?.reset()
                    // Announce the result once the shown message has had time to settle
                    lifecycleScope.launch {
                        delay(2000L)
                        view?.announceForAccessibility(it.response.message)
                    }
                }
                is CommentState.Failure -> {
                    showMessage(it.message)
                }
                else -> {
                }
            }
        }
    }

}
