/*
 * Shows the user's publication history on the shared publications screen and lets entries be
 * removed after a confirmation dialog. Deletion goes through the inherited
 * myPublicationsViewModel. Its historyDeleteState then drives the refresh spinner, a message and a
 * reload of the list.
 */
package lt.quararo.mypublications.ui.fragment

import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.model.publication.PublicationsType
import lt.brisarex.extension.showMessage
import lt.brisarex.ui.dialog.AlertDialogFactory
import lt.brisarex.ui.fragment.MyPublicationsFragment
import lt.brisarex.view.model.HistoryDeleteState
import org.koin.android.ext.android.inject

class MyHistoryPublicationsFragment : MyPublicationsFragment() {

    private val alertDialogFactory: AlertDialogFactory by inject()

    override fun observe() {
        super.observe()
        myPublicationsViewModel.historyDeleteState.observe(viewLifecycleOwner) {
            // Cleared on each emission so that only Loading leaves the spinner visible.
            viewBinding.swipeToRefreshLayout.isRefreshing = false
            when (it) {
                is HistoryDeleteState.Failure -> {
                    showMessage(it.message)
                    refresh()
                }
                is HistoryDeleteState.Success -> {
                    showMessage(it.message)
                    // Success and Failure both show the state's own message and reload, so the
                    // list reflects the current history.
                    refresh()
                }
                is HistoryDeleteState.Loading -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = true
                }
                else -> {}
            }
        }
    }

    override val publicationType: PublicationsType
        get() = PublicationsType.History

    override val headerTitle: String get() = getString(lt.brisarex.R.string.mypublications_history_publications)

    override fun onTouchDeleteCallback(publication: Publication) {
        alertDialogFactory.create(
            requireContext(),
            getString(lt.brisarex.R.string.mypublications_history_delete_ask),
            null,
            {
                // Removal is requested only from the dialog callback, and its outcome arrives
                // through historyDeleteState rather than a return value.
                myPublicationsViewModel.deleteFromHistory(publication)
            }
        ).show()
    }

    override fun getIsDeleteVisible(publication: Publication): Boolean = true

}
