package lt.quararo.profile.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import lt.quararo.profile.R

class ProfileFragmentDirections private constructor() {
  companion object {
    fun actionProfileFragmentToChangePasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_changePasswordFragment)

    fun actionProfileFragmentToProfileViewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_profileViewFragment)

    fun actionProfileFragmentToProfileEditFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_profileEditFragment)

    fun actionProfileFragmentToNewslettersFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_newslettersFragment)

    fun actionProfileFragmentToMyYearFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_myYearFragment)

    fun actionProfileFragmentToMessagesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_messagesFragment)
  }
}
