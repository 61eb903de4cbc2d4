/*
 * Shows the user's message threads in a recycler list headed by a title row and a write button
 * row. onViewCreated seeds those two rows, wires pull-to-refresh, starts observing and then asks
 * the view model for threads. Each ThreadsState update drives the refresh spinner, and a success
 * replaces the list. Tapping a thread opens the message screen with that thread and no subject,
 * while the button opens a dialog whose entered subject opens the message screen without a thread.
 * The Success branch relies on the header and button rows staying at positions 0 and 1.
 */
package lt.quararo.profile.ui.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import lt.brisarex.R
import lt.brisarex.data.model.messages.Message
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.extension.showMessage
import lt.brisarex.ui.adapter.BindableUniViewAdapter
import lt.brisarex.ui.dialog.AlertDialogFactory
import lt.brisarex.ui.fragment.RecyclerUniFragment
import lt.brisarex.ui.view.BindableHeaderView
import lt.brisarex.ui.view.ButtonViewGreen
import lt.brisarex.ui.view.ToolbarView
import lt.quararo.profile.databinding.ModalMessageSubjectBinding
import lt.quararo.profile.ui.view.ThreadItemView
import lt.quararo.profile.view.model.MessagesViewModel
import lt.quararo.profile.view.model.ThreadsState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessagesFragment : RecyclerUniFragment<Message>() {
    /**
     * Picks the row view by type: the Button and Header types get fixed rows, and every other type
     * is treated as a thread row.
     */
    override val itemsAdapter: BindableUniViewAdapter<Message> = BindableUniViewAdapter(onGetView = { parent, viewType ->
        if (viewType == BindableViewType.Button.value) {
            ButtonViewGreen<Message>(parent.context)
                .also {
                    it.viewBinding.btn.text = getString(R.string.messages_write_action)
                    it.setIcon(R.drawable.ic_comment)
                    it.viewBinding.btn.setOnClickListener { createNewThread() }
                }
        } else if (viewType == BindableViewType.Header.value) {
            BindableHeaderView<Message>(parent.context).setTitle(getString(R.string.messages_title))
        } else {
            ThreadItemView(requireContext()).setOnClick { thread ->
                findNavController().navigate(
                    MessagesFragmentDirections.actionMessagesFragmentToMessageFragment(null, thread)
                )
            }
        }
    })
    private val dialogFactory: AlertDialogFactory by inject()

    private val messagesViewModel: MessagesViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before observe() runs, so positions 0 and 1 already hold these rows when the first
        // Success arrives and copies them.
        itemsAdapter.setItems(listOf(
            BindableUniViewAdapter.ViewType(viewType = BindableViewType.Header),
            BindableUniViewAdapter.ViewType(viewType = BindableViewType.Button),
        ))

        viewBinding.swipeToRefreshLayout.setEnabled(true)
        viewBinding.swipeToRefreshLayout.onRefresh { messagesViewModel.getThreads() }

        viewBinding.toolbarView.setIsBackVisible(true).setIsProfileVisible(false)
        observe()
        messagesViewModel.getThreads()
    }

    private fun createNewThread() {
        val binding = ModalMessageSubjectBinding.inflate(layoutInflater)

        val dialog = dialogFactory.builder(requireContext())
            .setTitle(R.string.messages_message_new)
            .setNegativeButton(R.string.action_cancel) { _, _ -> }
            .setPositiveButton(R.string.action_ok) { _, _ ->
                findNavController().navigate(
                    MessagesFragmentDirections.actionMessagesFragmentToMessageFragment(binding.edSubject.text)
                )
            }
            .setView(binding.root)
            .show()

        // Disables OK when the starting subject is empty or blank; the listener below keeps it in
        // step as the user types, so OK stays disabled while the subject is blank.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = binding.edSubject.text.isNotBlank()
        binding.edSubject.onTextChanges = { s ->
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = !s.isNullOrBlank()
        }
    }

    private fun observe() {
        messagesViewModel.threadsState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ThreadsState.Failure -> {
                    viewBinding.swipeToRefreshLayout.setRefreshing(false)

                    state.message?.let { showMessage(it) }

                    // Any failure leaves this screen after showing the message, if there is one.
                    findNavController().popBackStack()
                }
                is ThreadsState.Loading -> {
                    viewBinding.swipeToRefreshLayout.setRefreshing(true)
                }
                is ThreadsState.Success -> {
                    viewBinding.swipeToRefreshLayout.setRefreshing(false)

                    // Keep the header and button rows ahead of the threads
                    val items = state.threads.map {
                        BindableUniViewAdapter.ViewType(it)
                    }.toMutableList().apply {
                        // Copies the existing header and button rows back to the front: for three
                        // threads the new list is header, button, t1, t2, t3, so each refresh
                        // keeps exactly one header and one button.
                        this.add(0, itemsAdapter.getItemAt(0))
                        this.add(1, itemsAdapter.getItemAt(1))
                    }

                    itemsAdapter.setItems(items)
                    itemsAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
