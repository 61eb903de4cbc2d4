package lt.syritro

import androidx.navigation.NavController
import lt.quararo.publications.navigator.PublicationsNavigatorInterface
import lt.quararo.publications.ui.fragment.PublicationFragmentArgs
import lt.lab.elvis.R

/**
 * A navigator class for the Publications feature.
 * It handles navigation within the Publications feature.
 *
 * @param navController The [NavController] used for navigation.
 */
class PublicationsNavigator(
    private val navController: NavController,
) : PublicationsNavigatorInterface {
    /**
     * Navigate to the Publication screen.
     *
     * @param publicationId The ID of the publication to navigate to.
     */
    override fun navigateToPublication(publicationId: Int) {
        // publicationId is packed by the generated PublicationFragmentArgs, so the destination
        // must declare that argument. The screen is pushed without popping.
        navController.navigate(
            R.id.publicationFragment,
            PublicationFragmentArgs(publicationId).toBundle(),
        )
    }

    /**
     * Navigate to the search screen.
     */
    override fun navigateToSearch() {
        // The search screen is pushed without arguments or options.
        navController.navigate(R.id.publicationsSearchFragment)
    }
}
