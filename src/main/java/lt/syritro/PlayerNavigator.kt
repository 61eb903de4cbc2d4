package lt.syritro

import androidx.navigation.NavController
import lt.quararo.player.navigator.PlayerNavigatorInterface

/**
 * A navigator class for the Player feature.
 * It handles navigation within the Player feature.
 *
 * @param navController The [NavController] used for navigation.
 */
class PlayerNavigator(
    private val navController: NavController,
) : PlayerNavigatorInterface {
    /**
     * Navigate to the content screen of a publication.
     *
     * @param publicationId The ID of the publication.
     */
    override fun navigateToContent(publicationId: Int) {
        // TODO: Not implemented
    }

    /**
     * Navigate to the more screen of a publication.
     *
     * @param publicationId The ID of the publication.
     */
    override fun navigateToMore(publicationId: Int) {
        // TODO: Not implemented
    }
}
