/*
 * Builds the navigation action from the credentials screen to the credentials reset screen. The
 * private constructor leaves the companion factory as the only entry point.
 */
package lt.quararo.authorization.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import lt.quararo.authorization.R

class AuthorizationWithCredentialsFragmentDirections private constructor() {
  companion object {
    fun actionAuthorizationWithCredentialsToCredentialsResetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_authorizationWithCredentials_to_credentialsResetFragment)
  }
}
