package lt.syritro

import androidx.navigation.NavController
import lt.quararo.more.navigator.MoreNavigatorInterface
import lt.quararo.more.ui.fragment.MoreContentFragmentArgs
import lt.lab.elvis.R

/**
 * A navigator class for the More feature.
 * It handles navigation within the More feature.
 *
 * @param navController The [NavController] used for navigation.
 */
class MoreNavigator(private val navController: NavController) : MoreNavigatorInterface {
    /**
     * Navigate to the accessibility settings screen.
     */
    override fun navigateToAccessibilitySettings() {
        // Uses the plain destination ID with no arguments or options, so the screen is pushed onto
        // the current back stack.
        navController.navigate(R.id.moreAccessibilitySettingsFragment)
    }

    /**
     * Navigate to the content screen with a specified content type.
     *
     * @param contentType The type of content to display.
     */
    override fun navigateToContent(contentType: String) {
        // contentType is passed through the generated MoreContentFragmentArgs bundle. The
        // destination must declare a matching argument.
        navController.navigate(
            R.id.moreContentFragment,
            MoreContentFragmentArgs(contentType).toBundle()
        )
    }

    /**
     * Navigate to the contacts screen.
     */
    override fun navigateToContacts() {
        // The contacts screen is pushed with no arguments.
        navController.navigate(R.id.moreContactsFragment)
    }

    /**
     * Navigate to the rules screen.
     */
    override fun navigateToRules() {
        // The rules screen is pushed with no arguments.
        navController.navigate(R.id.moreRulesFragment)
    }
}
