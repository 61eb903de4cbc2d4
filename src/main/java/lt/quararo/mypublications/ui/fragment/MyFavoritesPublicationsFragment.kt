/*
 * Shows the user's favorite publications on the shared publications screen and lets each one be
 * removed after a confirmation dialog. Removal goes through a separate PublicationViewModel via
 * toggleFavorite. The favoriteState it emits then drives the refresh spinner, a message and a
 * reload of the list.
 */
package lt.quararo.mypublications.ui.fragment

import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.model.publication.PublicationsType
import lt.brisarex.extension.showMessage
import lt.brisarex.ui.dialog.AlertDialogFactory
import lt.brisarex.ui.fragment.MyPublicationsFragment
import lt.brisarex.view.model.FavoriteState
import lt.brisarex.view.model.PublicationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyFavoritesPublicationsFragment: MyPublicationsFragment() {

    private val publicationViewModel: PublicationViewModel by viewModel()
    private val alertDialogFactory: AlertDialogFactory by inject()

    override fun observe() {
        super.observe()
        // events when a publication is added to or removed from favorites
        publicationViewModel.favoriteState.observe(viewLifecycleOwner) {
            // The spinner is cleared first on every emission, so only the Loading branch leaves it
            // shown and any other state ends with it hidden.
            viewBinding.swipeToRefreshLayout.isRefreshing = false
            when (it) {
                is FavoriteState.Loading -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = true
                }
                is FavoriteState.Added -> {
                    showMessage(getString(lt.brisarex.R.string.favorite_add_success))
                    // Reloads the list so it matches the new set of favorites; Deleted and Failure
                    // reload the same way.
                    refresh()
                }
                is FavoriteState.Deleted -> {
                    showMessage(getString(lt.brisarex.R.string.favorite_delete_success))
                    refresh()
                }
                is FavoriteState.Failure -> {
                    showMessage(it.cause)
                    refresh()
                }
                else -> {}
            }
        }
    }


    override val publicationType: PublicationsType
        get() = PublicationsType.Favorites

    override val headerTitle: String get() = getString(lt.brisarex.R.string.mypublications_favorites)

    override fun onTouchDeleteCallback(publication: Publication) {
        alertDialogFactory.create(
            requireContext(),
            getString(lt.brisarex.R.string.favorite_delete_ask),
            null,
            {
                // Runs only from the dialog callback rather than directly, so the favorite is not
                // toggled until the dialog invokes it.
                publicationViewModel
                    .toggleFavorite(
                        publication,
                        false
                    )

            }
        ).show()
    }

    /**
     * Every favorite row shows the delete control, since any favorite can be removed from this
     * screen.
     */
    override fun getIsDeleteVisible(publication: Publication) = true
}
