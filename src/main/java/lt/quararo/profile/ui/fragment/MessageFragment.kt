/*
 * Shows one message thread as a scrolling list under a header and lets the user write a new
 * message or a reply, with optional picked files. The current thread lives in currentThread.
 * Sending replies to it through the view model, or starts a new thread with the navigation subject
 * when there is none. The view model's send, reply and thread states drive the refresh spinner. A
 * successful send or reply calls getThread, and its success rebuilds the list through setThread,
 * which schedules the next fetch ten seconds later.
 */
package lt.quararo.profile.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lt.brisarex.R
import lt.brisarex.data.model.messages.Message
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.extension.hideKeyboardByFocus
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import lt.brisarex.extension.showMessage
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.ui.adapter.BindableUniViewAdapter
import lt.brisarex.ui.view.BindableHeaderView
import lt.quararo.profile.databinding.FragmentMessageBinding
import lt.quararo.profile.ui.view.MessageItemView
import lt.quararo.profile.view.model.MessagesViewModel
import lt.quararo.profile.view.model.SendState
import lt.quararo.profile.view.model.ThreadState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageFragment : Fragment(lt.quararo.profile.R.layout.fragment_message) {
    private val viewBinding: FragmentMessageBinding by viewBinding(FragmentMessageBinding::bind)
    private val messagesViewModel: MessagesViewModel by viewModel()
    private val typefaceResolver: TypefaceResolver by inject()
    private val navArgs: MessageFragmentArgs by navArgs()

    private var currentThread: Message? = null

    /**
     * Null means nothing is attached. The setter writes to viewBinding, so this may only be
     * assigned while the fragment's view exists.
     */
    private var messageImages: List<Uri>? = null
        set(value) {
            field = value
            with(viewBinding) {
                tvAttachmentCount.setIsVisible(value != null)
                // With three picked files the counter reads "3"; with null it is empty and hidden.
                tvAttachmentCount.text = value?.size?.toString() ?: ""
                tvAttachmentCount.contentDescription =
                    getString(R.string.messages_attachments_count_desc, value?.size ?: 0)
                buttonAttach.setImageResource(if (value != null) R.drawable.ic_trash else R.drawable.ic_attachment)
                buttonAttach.contentDescription =
                    if (value != null) getString(R.string.fileinput_attachment_detach)
                    else getString(R.string.fileinput_attachment_attach)
            }
        }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val filesActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // A single picked file arrives as data; multiple files arrive as clip data
            result.data?.data?.let {
                // A single picked Uri replaces any earlier selection and is announced for
                // accessibility.
                messageImages = listOf(it)
                view?.announceForAccessibility(getString(R.string.messages_attached_desc))
            } ?: result.data?.clipData?.let { clipData ->
                val uris = arrayListOf<Uri>()
                // Copies every clip item's Uri in order, so several files picked together become
                // one list.
                for (j in 0 until clipData.itemCount) {
                    val uri: Uri = clipData.getItemAt(j).uri
                    uris.add(uri)
                }
                messageImages = uris
            }
        }

    /**
     * Rows count as the same item when their view types match, and as having equal contents when
     * their message ids match. The header row has null data, so two header rows compare as null ==
     * null and are equal.
     */
    private val itemsAdapter = BindableUniViewAdapter<Message>(diffCallback = { new, old ->
        object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = old.size
            override fun getNewListSize(): Int = new.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return old[oldItemPosition].viewType == new[newItemPosition].viewType
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return old[oldItemPosition].data?.id == new[newItemPosition].data?.id
            }
        }
    }, onGetView = { _, viewType ->
        when (viewType) {
            // The header title comes from the thread's subject, then the navigation subject, then
            // an empty string.
            BindableViewType.Header.value -> BindableHeaderView<Message>(requireContext()).apply {
                setTitle(navArgs.thread?.subject ?: navArgs.subject ?: "")
            }
            else -> MessageItemView(requireContext())
        }
    })

    /**
     * Holds the pending delayed fetch. It is cancelled before a new one is launched, so at most
     * one scheduled refresh waits at a time.
     */
    private var refreshJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            // Pull-to-refresh stays off until setThread has a thread to reload.
            swipeToRefreshLayout.isEnabled = false
            buttonAttach.setOnClickListener {
                // The button toggles. With no selection it opens the system document picker for
                // any file type with multiple selection allowed. Otherwise it clears the
                // selection.
                if (messageImages == null) {
                    val chooseFile = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    chooseFile.addCategory(Intent.CATEGORY_OPENABLE)
                    chooseFile.type = "*/*"
                    chooseFile.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    filesActivityResultLauncher.launch(Intent.createChooser(chooseFile, getString(R.string.messages_choose_a_file)))
                } else {
                    messageImages = null
                    view.announceForAccessibility(getString(R.string.messages_detached_desc))
                }
            }
            buttonSend.setOnClickListener {
                // Text that is empty or only whitespace is rejected, so attachments cannot be sent
                // without text.
                if (edMessage.text.isBlank()) {
                    showMessage(getString(R.string.messages_message_validation))
                    return@setOnClickListener
                }

                // With a thread this sends a reply. Without one, a new message is sent only if the
                // navigation gave a subject. If neither exists nothing is sent, but the steps
                // below still run.
                val thread = currentThread
                if (thread != null) {
                    messagesViewModel.replayMessage(requireContext(), thread, edMessage.text.toString(), messageImages)
                } else {
                    navArgs.subject?.let {
                        messagesViewModel.sendMessage(requireContext(),  it, edMessage.text.toString(), messageImages)
                    }
                }

                // Input and attachments are cleared as soon as the request is handed to the view
                // model, before its result arrives.
                edMessage.setText("")
                messageImages = null
                view.announceForAccessibility(getString(R.string.messages_sent_desc))
                hideKeyboardByFocus()
            }

            edMessage.setTypeface(typefaceResolver)
            recyclerView.adapter = itemsAdapter
            recyclerView.itemAnimator = DefaultItemAnimator()
            swipeToRefreshLayout.onRefresh {
                refresh(currentThread)
            }

            // A thread argument shows the whole conversation. A subject alone shows just the
            // header, ready for the first message.
            val thread = navArgs.thread
            if (thread != null) {
                setThread(thread)
            } else if (navArgs.subject != null) {
                itemsAdapter.setItems(listOf((BindableUniViewAdapter.ViewType(data = null, viewType = BindableViewType.Header))))
            }

            // Observers are attached after the initial list is set, so later state changes replace
            // that list.
            observe()
        }
    }

    private fun setThread(thread: Message) {
        currentThread = thread

        // Builds the rows as header, thread message, then the child messages reversed. For
        // example, childMessages [c3, c2, c1] gives [thread] after the first add, [thread, c1, c2,
        // c3] after addAll, and [header, thread, c1, c2, c3] after the insert at index 0.
        itemsAdapter.setItems(
            mutableListOf<BindableUniViewAdapter.ViewType<Message>>()
                .apply {
                    add(BindableUniViewAdapter.ViewType(data = thread))
                    addAll(thread.childMessages?.reversed()?.map { BindableUniViewAdapter.ViewType(data = it) } ?: emptyList())
                    add(0, BindableUniViewAdapter.ViewType(data = null, viewType = BindableViewType.Header))
                })

        // Jumps to the last row so the end of the conversation is visible.
        viewBinding.recyclerView.layoutManager?.scrollToPosition(itemsAdapter.itemCount - 1)
        viewBinding.swipeToRefreshLayout.isEnabled = true
        scheduleRefresh()
    }

    private fun scheduleRefresh() {
        refreshJob?.cancel()
        // Uses the fragment's lifecycleScope, so the wait of 10000 ms (ten seconds) is dropped
        // when that scope ends.
        refreshJob = lifecycleScope.launch {
            delay(10000)
            refresh(currentThread)
        }
    }

    /**
     * A null thread does nothing. Any pending scheduled refresh is cancelled, because a successful
     * getThread reaches setThread, which schedules a new one.
     */
    private fun refresh(thread: Message?) {
        thread?.let {
            refreshJob?.cancel()
            messagesViewModel.getThread(it)
        }
    }

    private fun observe() {
        messagesViewModel.sendState.observe(viewLifecycleOwner) {
            when (it) {
                is SendState.Failure -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = false
                    it.message?.let { showMessage(message = it) }
                }
                is SendState.Loading -> viewBinding.swipeToRefreshLayout.isRefreshing = true
                is SendState.Success -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = false
                    // A new message is refreshed as a thread itself; a reply refreshes its
                    // parentMessage.
                    refresh(it.message)
                }
            }
        }

        messagesViewModel.replyState.observe(viewLifecycleOwner) {
            when (it) {
                is SendState.Failure -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = false
                    it.message?.let { showMessage(message = it) }
                }
                is SendState.Loading -> viewBinding.swipeToRefreshLayout.isRefreshing = true
                is SendState.Success -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = false
                    refresh(it.message.parentMessage)
                }
            }
        }

        messagesViewModel.threadState.observe(viewLifecycleOwner) {
            when (it) {
                is ThreadState.Failure -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = false
                    it.message?.let { showMessage(message = it) }
                }
                is ThreadState.Loading -> viewBinding.swipeToRefreshLayout.isRefreshing = true
                is ThreadState.Success -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = false
                    // Success rebuilds the list and restarts the ten-second timer, so the open
                    // thread keeps polling.
                    setThread(it.thread)
                }
            }
        }
    }
}
