/*
 * Provides one factory per navigation action leaving the my-publications menu, each wrapping a
 * fixed action id from the feature's R in an ActionOnlyNavDirections, which carries that id and an
 * empty argument bundle; passing the result to NavController.navigate follows the action.
 */
package lt.quararo.mypublications.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import lt.quararo.mypublications.R

/**
 * The private constructor leaves the companion factories as the only way to use this class.
 */
public class MyPublicationsFragmentDirections private constructor() {
  public companion object {
    public fun actionMyPublicationsFragmentToMyFavoritesPublicationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myPublicationsFragment_to_myFavoritesPublicationsFragment)

    public fun actionMyPublicationsFragmentToMyDownloadedPublicationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myPublicationsFragment_to_myDownloadedPublicationsFragment)

    public fun actionMyPublicationsFragmentToMyFavoriteAuthorsPublicationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myPublicationsFragment_to_myFavoriteAuthorsPublicationsFragment)

    public fun actionMyPublicationsFragmentToMyFavoriteSpeakersPublicationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myPublicationsFragment_to_myFavoriteSpeakersPublicationsFragment)

    public fun actionMyPublicationsFragmentToMyHistoryPublicationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myPublicationsFragment_to_myHistoryPublicationsFragment)
  }
}
