package lt.syritro

import androidx.navigation.NavController
import lt.quararo.authorization.navigator.AuthorizationNavigatorInterface
import lt.lab.elvis.R

/**
 * A navigator class for the Authorization feature.
 * It handles navigation within the authorization process.
 *
 * @param navController The [NavController] used for navigation.
 */
class AuthorizationNavigator(private val navController: NavController) : AuthorizationNavigatorInterface {
    /**
     * Navigate to the login with credentials screen.
     */
    override fun navigateToLoginWithCredentials() {
        // Resolves R.id.authorizationWithCredentials in the graph that navController currently
        // holds. The destination must exist there, or navigate() throws.
        navController.navigate(R.id.authorizationWithCredentials)
    }
}
