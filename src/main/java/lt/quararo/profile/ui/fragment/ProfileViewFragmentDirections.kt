package lt.quararo.profile.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import lt.quararo.profile.R

class ProfileViewFragmentDirections private constructor() {
  companion object {
    fun actionProfileViewFragmentToProfileEditFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileViewFragment_to_profileEditFragment)
  }
}
