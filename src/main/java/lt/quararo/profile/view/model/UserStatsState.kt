/*
 * Represents fetching a user profile as pending, the loaded profile, or failure whose text is
 * never null.
 */
package lt.quararo.profile.view.model

import lt.brisarex.data.model.user.UserProfile

sealed class UserStatsState {
    object Loading : UserStatsState()
    data class Success(val userProfile: UserProfile) : UserStatsState()
    data class Failure(val message: String) : UserStatsState()
}
