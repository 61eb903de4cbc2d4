/*
 * Shows the readings list on top of the shared MyPublicationsFragment base, named in full because
 * this feature has its own class of that name. Every item can be deleted after a confirmation
 * dialog, and the view model's history delete state drives the screen: Loading turns the
 * swipe-refresh spinner on, while success and failure both show the state's message and reload the
 * list.
 */
package lt.quararo.mypublications.ui.fragment

import lt.brisarex.R
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.model.publication.PublicationsType
import lt.brisarex.extension.showMessage
import lt.brisarex.ui.dialog.AlertDialogFactory
import lt.brisarex.view.model.HistoryDeleteState
import org.koin.android.ext.android.inject

internal class MyReadingsPublicationsFragment : lt.brisarex.ui.fragment.MyPublicationsFragment() {

    override val publicationType get() = PublicationsType.Readings

    override val headerTitle get() = getString(R.string.mypublications_readings)

    private val alertDialogFactory: AlertDialogFactory by inject()

    override fun getIsDeleteVisible(publication: Publication) = true

    override fun observe() {
        super.observe()
        myPublicationsViewModel.historyDeleteState.observe(viewLifecycleOwner) { state ->
            viewBinding.swipeToRefreshLayout.isRefreshing = false
            when (state) {
                is HistoryDeleteState.Failure -> {
                    showMessage(state.message)
                    refresh()
                }
                is HistoryDeleteState.Success -> {
                    showMessage(state.message)
                    refresh()
                }
                is HistoryDeleteState.Loading ->
                    viewBinding.swipeToRefreshLayout.isRefreshing = true
            }
        }
    }

    override fun onTouchDeleteCallback(publication: Publication) {
        val message = getString(R.string.mypublications_readings_delete_ask)
        // The delete call sits in a lambda, so it runs only if the dialog invokes it, not when the
        // dialog is shown.
        alertDialogFactory.create(
            requireContext(),
            message,
            null,
            { myPublicationsViewModel.deleteFromReadings(publication) }
        ).show()
    }
}
