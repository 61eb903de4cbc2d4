package lt.syritro

import android.net.Uri
import androidx.navigation.NavController
import lt.brisarex.data.model.PublicationsBundleArgs
import lt.quararo.mypublications.navigator.MyPublicationsNavigatorInterface
import lt.quararo.mypublications.ui.fragment.MyPublicationsFragmentDirections
import lt.quararo.mypublications.ui.fragment.MyPublicationsSearchFragmentArgs
import lt.lab.elvis.R

/**
 * A navigator class for the My Publications feature.
 * It handles navigation within the My Publications feature.
 *
 * @param navController The [NavController] used for navigation.
 */
class MyPublicationsNavigator(
    private val navController: NavController,
) : MyPublicationsNavigatorInterface {
    /**
     * Navigate to the search screen with an optional download toggle.
     *
     * @param isDownloadVisible Whether the download option is visible.
     */
    override fun navigateToSearch(isDownloadVisible: Boolean) {
        // isDownloadVisible travels in the generated Args bundle. The search destination must
        // declare a matching argument, or reading it will fail. No NavOptions are given, so the
        // search screen stacks on top of the current one.
        navController.navigate(
            R.id.myPublicationsSearchFragment,
            MyPublicationsSearchFragmentArgs(isDownloadVisible).toBundle(),
        )
    }

    /**
     * Navigate to the Downloaded screen.
     */
    override fun navigateToDownloaded() {
        navController.navigate(MyPublicationsFragmentDirections.actionMyPublicationsFragmentToMyDownloadedPublicationsFragment())
    }

    /**
     * Navigate to the Favorites screen.
     */
    override fun navigateToFavorites() {
        navController.navigate(MyPublicationsFragmentDirections.actionMyPublicationsFragmentToMyFavoritesPublicationsFragment())
    }

    /**
     * Navigate to the History screen.
     */
    override fun navigateToHistory() {
        navController.navigate(MyPublicationsFragmentDirections.actionMyPublicationsFragmentToMyHistoryPublicationsFragment())
    }

    /**
     * Navigate to the MyPublication screen.
     *
     * @param publicationId Publication id
     * @param isDownloadVisible Download toggle visibility
     */
    override fun navigateToMyPublication(
        publicationId: Int,
        isDownloadVisible: Boolean
    ) {
        // The publication screen stands in the publications graph, which this tab's graph
        // includes, so it is reached by its deep link; isDownloadVisible rides in its query.
        navController.navigate(
            Uri.parse("elvis://elvis/publication/$publicationId?${PublicationsBundleArgs.IsDownloadVisible.value}=$isDownloadVisible")
        )
    }
}
