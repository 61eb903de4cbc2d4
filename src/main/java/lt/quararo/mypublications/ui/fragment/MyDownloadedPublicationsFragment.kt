/*
 * Shows the list of downloaded publications and lets the user delete one after confirming in a
 * dialog. Deletion runs through DownloadViewModel, and its state stream drives the refresh spinner
 * and a success or failure message, after which the list reloads.
 */
package lt.quararo.mypublications.ui.fragment

import lt.brisarex.R
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.model.publication.PublicationsType
import lt.brisarex.extension.showMessage
import lt.brisarex.ui.dialog.AlertDialogFactory
import lt.brisarex.ui.fragment.MyPublicationsFragment
import lt.brisarex.view.model.DownloadState
import lt.brisarex.view.model.DownloadViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyDownloadedPublicationsFragment : MyPublicationsFragment() {

    private val downloadViewModel by viewModel<DownloadViewModel>()
    private val alertDialogFactory by inject<AlertDialogFactory>()

    override fun observe() {
        super.observe()

        downloadViewModel.downloadState.observe(viewLifecycleOwner) {

            // The spinner is cleared first, so every state other than Started leaves it stopped.
            viewBinding.swipeToRefreshLayout.isRefreshing = false
            when (it) {
                is DownloadState.Started -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = true
                }
                is DownloadState.Deleted -> {
                    showMessage(getString(R.string.download_publication_delete_success))
                    // Reloading makes the deleted publication drop out of the list.
                    refresh()
                }
                is DownloadState.Failure -> {
                    // A Failure state shows the delete-failure message, then the list reloads.
                    showMessage(getString(R.string.download_publication_delete_failed))
                    refresh()
                }
                else -> {
                }
            }
        }
    }

    override val publicationType: PublicationsType
        get() = PublicationsType.Downloaded

    override val headerTitle: String
        get() = getString(R.string.mypublications_downloaded)

    override fun onTouchDeleteCallback(publication: Publication) {

        // The files are removed only in the positive callback, so the dialog's other choices leave
        // them in place.
        alertDialogFactory
            .create(
                requireContext(),
                getString(R.string.download_delete_ask),
                null,
                positiveCallback = {
                    downloadViewModel.setDeletePublicationFiles(publication)
                })
            .show()
    }

    /**
     * Every item in this list is downloaded, so each one shows the delete action.
     */
    override fun getIsDeleteVisible(publication: Publication): Boolean {
        return true
    }
}
